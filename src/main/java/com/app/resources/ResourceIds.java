/*
 * Gathers generated Android resource ids from R into three nested holders so other code can reach
 * them through one class: two layout ids, a long run of dimension ids, and four view ids. Nothing
 * is computed. Each public static final int holds the value of one R field and can never be
 * reassigned. No class here can be instantiated, so every field is reached statically, as in
 * ResourceIds.SdpDimenIds._16sdp. R is used unqualified with no import, so it resolves from this
 * package. Each field compiles only while its matching R entry exists, so removing or renaming a
 * resource breaks this file until the field is edited to match.
 */
package com.app.resources;

/**
 * <span class="en">Id class for various resources</span>
 */
@SuppressWarnings({"unused"})
final public class ResourceIds {

    // The private constructor blocks instantiation from outside, and the final modifier blocks
    // subclassing. Together they leave the nested classes and their static fields as the only way
    // in. The outer class holds no fields of its own. Using a nested class's fields does not
    // require, and does not trigger, initialization of this outer class.
    private ResourceIds(){}

    // Example layout ids
    final public static class DimenIds {

        /**
         * The fields of this holder come from R.layout, not R.dimen, so they are layout ids. They
         * belong where Android expects a layout resource, such as LayoutInflater.inflate or
         * Activity.setContentView. Passing them to a dimension lookup like Resources.getDimension
         * would fail at runtime with a resource-not-found or wrong-type error, because the
         * compiler sees only a plain int.
         */
        private DimenIds(){}

        // Example
        final public static int dp_example = R.layout.dp_example;
        /**
         * Like the entry above it, this needs a layout resource of exactly this name, or
         * R.layout.sdp_example does not exist and compilation stops. The two example ids are
         * independent values. Nothing in this code relates one to the other or orders them.
         */
        final public static int sdp_example = R.layout.sdp_example;
    }

    //Sdp Ids
    public final static class SdpDimenIds{

        /**
         * This holder has 660 fields in all: 600 plain entries named _1sdp through _600sdp, and 60
         * entries named _minus1sdp through _minus60sdp. Every one is an R.dimen id. Passing it to
         * Resources.getDimensionPixelSize or getDimension turns it into an actual size. The int
         * stored here is only the id, never the size itself.
         */
        private SdpDimenIds(){}

        ////Sdp
        final public static int _1sdp =        R.dimen._1sdp;
        /**
         * In the first block, each _minusN entry sits right after the plain entry with the same
         * number. This interleaving runs through N = 60 and stops there. Declaration order has no
         * effect on any value, because every field is initialized from its own R entry alone.
         */
        final public static int _minus1sdp  =  R.dimen._minus1sdp;
        final public static int _2sdp =        R.dimen._2sdp;
        final public static int _minus2sdp  =  R.dimen._minus2sdp;
        final public static int _3sdp =        R.dimen._3sdp;
        final public static int _minus3sdp  =  R.dimen._minus3sdp;
        final public static int _4sdp =        R.dimen._4sdp;
        final public static int _minus4sdp  =  R.dimen._minus4sdp;
        final public static int _5sdp =        R.dimen._5sdp;
        final public static int _minus5sdp  =  R.dimen._minus5sdp;
        final public static int _6sdp =        R.dimen._6sdp;
        final public static int _minus6sdp  =  R.dimen._minus6sdp;
        final public static int _7sdp =        R.dimen._7sdp;
        final public static int _minus7sdp  =  R.dimen._minus7sdp;
        final public static int _8sdp =        R.dimen._8sdp;
        final public static int _minus8sdp  =  R.dimen._minus8sdp;
        final public static int _9sdp =        R.dimen._9sdp;
        final public static int _minus9sdp  =  R.dimen._minus9sdp;
        /**
         * The class offers no array, map or method that turns a number into an id. To get the id
         * for 10, a caller must write the field name SdpDimenIds._10sdp directly. Choosing a size
         * from a number computed at runtime is not supported by anything in this file.
         */
        final public static int _10sdp =       R.dimen._10sdp;
        final public static int _minus10sdp  =  R.dimen._minus10sdp;
        final public static int _11sdp =        R.dimen._11sdp;
        final public static int _minus11sdp  =  R.dimen._minus11sdp;
        final public static int _12sdp =        R.dimen._12sdp;
        final public static int _minus12sdp  =  R.dimen._minus12sdp;
        final public static int _13sdp =        R.dimen._13sdp;
        final public static int _minus13sdp  =  R.dimen._minus13sdp;
        final public static int _14sdp =        R.dimen._14sdp;
        final public static int _minus14sdp  =  R.dimen._minus14sdp;
        final public static int _15sdp =        R.dimen._15sdp;
        final public static int _minus15sdp  =  R.dimen._minus15sdp;
        final public static int _16sdp =        R.dimen._16sdp;
        final public static int _minus16sdp  =  R.dimen._minus16sdp;
        final public static int _17sdp =        R.dimen._17sdp;
        final public static int _minus17sdp  =  R.dimen._minus17sdp;
        final public static int _18sdp =        R.dimen._18sdp;
        final public static int _minus18sdp  =  R.dimen._minus18sdp;
        final public static int _19sdp =        R.dimen._19sdp;
        final public static int _minus19sdp  =  R.dimen._minus19sdp;
        /**
         * Within the interleaved block, plain _Nsdp is declared as field 2N−1 and _minusNsdp as
         * field 2N. For N = 20 that gives fields 39 and 40, so 38 fields come before this one. The
         * formula holds only up to N = 60, where the pairing ends.
         */
        final public static int _20sdp =        R.dimen._20sdp;
        final public static int _minus20sdp  =  R.dimen._minus20sdp;
        final public static int _21sdp =        R.dimen._21sdp;
        final public static int _minus21sdp  =  R.dimen._minus21sdp;
        final public static int _22sdp =        R.dimen._22sdp;
        final public static int _minus22sdp  =  R.dimen._minus22sdp;
        final public static int _23sdp =        R.dimen._23sdp;
        final public static int _minus23sdp  =  R.dimen._minus23sdp;
        final public static int _24sdp =        R.dimen._24sdp;
        final public static int _minus24sdp  =  R.dimen._minus24sdp;
        final public static int _25sdp =        R.dimen._25sdp;
        final public static int _minus25sdp  =  R.dimen._minus25sdp;
        final public static int _26sdp =        R.dimen._26sdp;
        final public static int _minus26sdp  =  R.dimen._minus26sdp;
        final public static int _27sdp =        R.dimen._27sdp;
        final public static int _minus27sdp  =  R.dimen._minus27sdp;
        final public static int _28sdp =        R.dimen._28sdp;
        final public static int _minus28sdp  =  R.dimen._minus28sdp;
        final public static int _29sdp =        R.dimen._29sdp;
        final public static int _minus29sdp  =  R.dimen._minus29sdp;
        /**
         * These ints are opaque ids, and nothing in this code ties an id's numeric value to the
         * number in its field name. For example, _30sdp minus _10sdp is not a size of 20 of
         * anything. The ordering between ids is set by the resource tooling, not by the names.
         */
        final public static int _30sdp =        R.dimen._30sdp;
        final public static int _minus30sdp  =  R.dimen._minus30sdp;
        final public static int _31sdp =        R.dimen._31sdp;
        final public static int _minus31sdp  =  R.dimen._minus31sdp;
        final public static int _32sdp =        R.dimen._32sdp;
        final public static int _minus32sdp  =  R.dimen._minus32sdp;
        final public static int _33sdp =        R.dimen._33sdp;
        final public static int _minus33sdp  =  R.dimen._minus33sdp;
        final public static int _34sdp =        R.dimen._34sdp;
        final public static int _minus34sdp  =  R.dimen._minus34sdp;
        final public static int _35sdp =        R.dimen._35sdp;
        final public static int _minus35sdp  =  R.dimen._minus35sdp;
        final public static int _36sdp =        R.dimen._36sdp;
        final public static int _minus36sdp  =  R.dimen._minus36sdp;
        final public static int _37sdp =        R.dimen._37sdp;
        final public static int _minus37sdp  =  R.dimen._minus37sdp;
        final public static int _38sdp =        R.dimen._38sdp;
        final public static int _minus38sdp  =  R.dimen._minus38sdp;
        final public static int _39sdp =        R.dimen._39sdp;
        final public static int _minus39sdp  =  R.dimen._minus39sdp;
        /**
         * A dimension id names a resource, not a fixed value. The size returned for it is looked
         * up when it is read, using the current device configuration. If the resource has
         * qualified variants, the same field such as _40sdp can resolve to different pixel sizes
         * on different screens or orientations, without any change here.
         */
        final public static int _40sdp =        R.dimen._40sdp;
        final public static int _minus40sdp  =  R.dimen._minus40sdp;
        final public static int _41sdp =        R.dimen._41sdp;
        final public static int _minus41sdp  =  R.dimen._minus41sdp;
        final public static int _42sdp =        R.dimen._42sdp;
        final public static int _minus42sdp  =  R.dimen._minus42sdp;
        final public static int _43sdp =        R.dimen._43sdp;
        final public static int _minus43sdp  =  R.dimen._minus43sdp;
        final public static int _44sdp =        R.dimen._44sdp;
        final public static int _minus44sdp  =  R.dimen._minus44sdp;
        final public static int _45sdp =        R.dimen._45sdp;
        final public static int _minus45sdp  =  R.dimen._minus45sdp;
        final public static int _46sdp =        R.dimen._46sdp;
        final public static int _minus46sdp  =  R.dimen._minus46sdp;
        final public static int _47sdp =        R.dimen._47sdp;
        final public static int _minus47sdp  =  R.dimen._minus47sdp;
        final public static int _48sdp =        R.dimen._48sdp;
        final public static int _minus48sdp  =  R.dimen._minus48sdp;
        final public static int _49sdp =        R.dimen._49sdp;
        final public static int _minus49sdp  =  R.dimen._minus49sdp;
        /**
         * The compiler checks only that the R field on the right-hand side exists, not that it
         * matches the field name on the left. A slip such as giving _50sdp the value
         * R.dimen._51sdp would still compile. Only reading each line confirms that the two names
         * match.
         */
        final public static int _50sdp =        R.dimen._50sdp;
        final public static int _minus50sdp  =  R.dimen._minus50sdp;
        final public static int _51sdp =        R.dimen._51sdp;
        final public static int _minus51sdp  =  R.dimen._minus51sdp;
        final public static int _52sdp =        R.dimen._52sdp;
        final public static int _minus52sdp  =  R.dimen._minus52sdp;
        final public static int _53sdp =        R.dimen._53sdp;
        final public static int _minus53sdp  =  R.dimen._minus53sdp;
        final public static int _54sdp =        R.dimen._54sdp;
        final public static int _minus54sdp  =  R.dimen._minus54sdp;
        final public static int _55sdp =        R.dimen._55sdp;
        final public static int _minus55sdp  =  R.dimen._minus55sdp;
        final public static int _56sdp =        R.dimen._56sdp;
        final public static int _minus56sdp  =  R.dimen._minus56sdp;
        final public static int _57sdp =        R.dimen._57sdp;
        final public static int _minus57sdp  =  R.dimen._minus57sdp;
        final public static int _58sdp =        R.dimen._58sdp;
        final public static int _minus58sdp  =  R.dimen._minus58sdp;
        final public static int _59sdp =        R.dimen._59sdp;
        final public static int _minus59sdp  =  R.dimen._minus59sdp;
        /**
         * This is the last plain entry that has a _minus partner. It closes the interleaved block
         * of 120 fields, made of 60 plain and 60 minus entries.
         */
        final public static int _60sdp =        R.dimen._60sdp;
        /**
         * This is the last _minus entry. This class has no _minus61sdp or above. Any code that
         * names such a field here fails to compile, whether or not R.dimen happens to define it.
         */
        final public static int _minus60sdp  =  R.dimen._minus60sdp;
        /**
         * From here on there is one field per number and no minus partners. For N ≥ 61, _Nsdp is
         * declared as field N + 60: the 120 paired fields come first, then N − 60 plain ones. So
         * _61sdp is field 121.
         */
        final public static int _61sdp =        R.dimen._61sdp;
        final public static int _62sdp =        R.dimen._62sdp;
        final public static int _63sdp =        R.dimen._63sdp;
        final public static int _64sdp =        R.dimen._64sdp;
        final public static int _65sdp =        R.dimen._65sdp;
        final public static int _66sdp =        R.dimen._66sdp;
        final public static int _67sdp =        R.dimen._67sdp;
        final public static int _68sdp =        R.dimen._68sdp;
        final public static int _69sdp =        R.dimen._69sdp;
        final public static int _70sdp =        R.dimen._70sdp;
        final public static int _71sdp =        R.dimen._71sdp;
        final public static int _72sdp =        R.dimen._72sdp;
        final public static int _73sdp =        R.dimen._73sdp;
        final public static int _74sdp =        R.dimen._74sdp;
        final public static int _75sdp =        R.dimen._75sdp;
        final public static int _76sdp =        R.dimen._76sdp;
        final public static int _77sdp =        R.dimen._77sdp;
        final public static int _78sdp =        R.dimen._78sdp;
        final public static int _79sdp =        R.dimen._79sdp;
        final public static int _80sdp =        R.dimen._80sdp;
        final public static int _81sdp =        R.dimen._81sdp;
        final public static int _82sdp =        R.dimen._82sdp;
        final public static int _83sdp =        R.dimen._83sdp;
        final public static int _84sdp =        R.dimen._84sdp;
        final public static int _85sdp =        R.dimen._85sdp;
        final public static int _86sdp =        R.dimen._86sdp;
        final public static int _87sdp =        R.dimen._87sdp;
        final public static int _88sdp =        R.dimen._88sdp;
        final public static int _89sdp =        R.dimen._89sdp;
        final public static int _90sdp =        R.dimen._90sdp;
        final public static int _91sdp =        R.dimen._91sdp;
        final public static int _92sdp =        R.dimen._92sdp;
        final public static int _93sdp =        R.dimen._93sdp;
        final public static int _94sdp =        R.dimen._94sdp;
        final public static int _95sdp =        R.dimen._95sdp;
        final public static int _96sdp =        R.dimen._96sdp;
        final public static int _97sdp =        R.dimen._97sdp;
        final public static int _98sdp =        R.dimen._98sdp;
        final public static int _99sdp =        R.dimen._99sdp;
        /**
         * Worked through the same rule: _100sdp is field 100 + 60 = 160. That means 159 fields
         * precede it, made of the 120 paired entries and the 39 plain entries _61sdp through
         * _99sdp.
         */
        final public static int _100sdp =       R.dimen._100sdp;
        final public static int _101sdp =       R.dimen._101sdp;
        final public static int _102sdp =       R.dimen._102sdp;
        final public static int _103sdp =       R.dimen._103sdp;
        final public static int _104sdp =       R.dimen._104sdp;
        final public static int _105sdp =       R.dimen._105sdp;
        final public static int _106sdp =       R.dimen._106sdp;
        final public static int _107sdp =       R.dimen._107sdp;
        final public static int _108sdp =       R.dimen._108sdp;
        final public static int _109sdp =       R.dimen._109sdp;
        final public static int _110sdp =       R.dimen._110sdp;
        final public static int _111sdp =       R.dimen._111sdp;
        final public static int _112sdp =       R.dimen._112sdp;
        final public static int _113sdp =       R.dimen._113sdp;
        final public static int _114sdp =       R.dimen._114sdp;
        final public static int _115sdp =       R.dimen._115sdp;
        final public static int _116sdp =       R.dimen._116sdp;
        final public static int _117sdp =       R.dimen._117sdp;
        final public static int _118sdp =       R.dimen._118sdp;
        final public static int _119sdp =       R.dimen._119sdp;
        final public static int _120sdp =       R.dimen._120sdp;
        final public static int _121sdp =       R.dimen._121sdp;
        final public static int _122sdp =       R.dimen._122sdp;
        final public static int _123sdp =       R.dimen._123sdp;
        final public static int _124sdp =       R.dimen._124sdp;
        final public static int _125sdp =       R.dimen._125sdp;
        final public static int _126sdp =       R.dimen._126sdp;
        final public static int _127sdp =       R.dimen._127sdp;
        final public static int _128sdp =       R.dimen._128sdp;
        final public static int _129sdp =       R.dimen._129sdp;
        final public static int _130sdp =       R.dimen._130sdp;
        final public static int _131sdp =       R.dimen._131sdp;
        final public static int _132sdp =       R.dimen._132sdp;
        final public static int _133sdp =       R.dimen._133sdp;
        final public static int _134sdp =       R.dimen._134sdp;
        final public static int _135sdp =       R.dimen._135sdp;
        final public static int _136sdp =       R.dimen._136sdp;
        final public static int _137sdp =       R.dimen._137sdp;
        final public static int _138sdp =       R.dimen._138sdp;
        final public static int _139sdp =       R.dimen._139sdp;
        final public static int _140sdp =       R.dimen._140sdp;
        final public static int _141sdp =       R.dimen._141sdp;
        final public static int _142sdp =       R.dimen._142sdp;
        final public static int _143sdp =       R.dimen._143sdp;
        final public static int _144sdp =       R.dimen._144sdp;
        final public static int _145sdp =       R.dimen._145sdp;
        final public static int _146sdp =       R.dimen._146sdp;
        final public static int _147sdp =       R.dimen._147sdp;
        final public static int _148sdp =       R.dimen._148sdp;
        final public static int _149sdp =       R.dimen._149sdp;
        /**
         * Because each field is final, any attempt to assign to it, here or elsewhere, is rejected
         * at compile time. Its value stays fixed for as long as the class is loaded. Callers may
         * cache these ints freely.
         */
        final public static int _150sdp =       R.dimen._150sdp;
        final public static int _151sdp =       R.dimen._151sdp;
        final public static int _152sdp =       R.dimen._152sdp;
        final public static int _153sdp =       R.dimen._153sdp;
        final public static int _154sdp =       R.dimen._154sdp;
        final public static int _155sdp =       R.dimen._155sdp;
        final public static int _156sdp =       R.dimen._156sdp;
        final public static int _157sdp =       R.dimen._157sdp;
        final public static int _158sdp =       R.dimen._158sdp;
        final public static int _159sdp =       R.dimen._159sdp;
        final public static int _160sdp =       R.dimen._160sdp;
        final public static int _161sdp =       R.dimen._161sdp;
        final public static int _162sdp =       R.dimen._162sdp;
        final public static int _163sdp =       R.dimen._163sdp;
        final public static int _164sdp =       R.dimen._164sdp;
        final public static int _165sdp =       R.dimen._165sdp;
        final public static int _166sdp =       R.dimen._166sdp;
        final public static int _167sdp =       R.dimen._167sdp;
        final public static int _168sdp =       R.dimen._168sdp;
        final public static int _169sdp =       R.dimen._169sdp;
        final public static int _170sdp =       R.dimen._170sdp;
        final public static int _171sdp =       R.dimen._171sdp;
        final public static int _172sdp =       R.dimen._172sdp;
        final public static int _173sdp =       R.dimen._173sdp;
        final public static int _174sdp =       R.dimen._174sdp;
        final public static int _175sdp =       R.dimen._175sdp;
        final public static int _176sdp =       R.dimen._176sdp;
        final public static int _177sdp =       R.dimen._177sdp;
        final public static int _178sdp =       R.dimen._178sdp;
        final public static int _179sdp =       R.dimen._179sdp;
        final public static int _180sdp =       R.dimen._180sdp;
        final public static int _181sdp =       R.dimen._181sdp;
        final public static int _182sdp =       R.dimen._182sdp;
        final public static int _183sdp =       R.dimen._183sdp;
        final public static int _184sdp =       R.dimen._184sdp;
        final public static int _185sdp =       R.dimen._185sdp;
        final public static int _186sdp =       R.dimen._186sdp;
        final public static int _187sdp =       R.dimen._187sdp;
        final public static int _188sdp =       R.dimen._188sdp;
        final public static int _189sdp =       R.dimen._189sdp;
        final public static int _190sdp =       R.dimen._190sdp;
        final public static int _191sdp =       R.dimen._191sdp;
        final public static int _192sdp =       R.dimen._192sdp;
        final public static int _193sdp =       R.dimen._193sdp;
        final public static int _194sdp =       R.dimen._194sdp;
        final public static int _195sdp =       R.dimen._195sdp;
        final public static int _196sdp =       R.dimen._196sdp;
        final public static int _197sdp =       R.dimen._197sdp;
        final public static int _198sdp =       R.dimen._198sdp;
        final public static int _199sdp =       R.dimen._199sdp;
        /**
         * This nested class is static, so it is initialized on its own terms. Reading _200sdp does
         * not initialize ResourceIds or ReviewLandmineIds, and those classes do not initialize
         * this one.
         */
        final public static int _200sdp =       R.dimen._200sdp;
        final public static int _201sdp =       R.dimen._201sdp;
        final public static int _202sdp =       R.dimen._202sdp;
        final public static int _203sdp =       R.dimen._203sdp;
        final public static int _204sdp =       R.dimen._204sdp;
        final public static int _205sdp =       R.dimen._205sdp;
        final public static int _206sdp =       R.dimen._206sdp;
        final public static int _207sdp =       R.dimen._207sdp;
        final public static int _208sdp =       R.dimen._208sdp;
        final public static int _209sdp =       R.dimen._209sdp;
        final public static int _210sdp =       R.dimen._210sdp;
        final public static int _211sdp =       R.dimen._211sdp;
        final public static int _212sdp =       R.dimen._212sdp;
        final public static int _213sdp =       R.dimen._213sdp;
        final public static int _214sdp =       R.dimen._214sdp;
        final public static int _215sdp =       R.dimen._215sdp;
        final public static int _216sdp =       R.dimen._216sdp;
        final public static int _217sdp =       R.dimen._217sdp;
        final public static int _218sdp =       R.dimen._218sdp;
        final public static int _219sdp =       R.dimen._219sdp;
        final public static int _220sdp =       R.dimen._220sdp;
        final public static int _221sdp =       R.dimen._221sdp;
        final public static int _222sdp =       R.dimen._222sdp;
        final public static int _223sdp =       R.dimen._223sdp;
        final public static int _224sdp =       R.dimen._224sdp;
        final public static int _225sdp =       R.dimen._225sdp;
        final public static int _226sdp =       R.dimen._226sdp;
        final public static int _227sdp =       R.dimen._227sdp;
        final public static int _228sdp =       R.dimen._228sdp;
        final public static int _229sdp =       R.dimen._229sdp;
        final public static int _230sdp =       R.dimen._230sdp;
        final public static int _231sdp =       R.dimen._231sdp;
        final public static int _232sdp =       R.dimen._232sdp;
        final public static int _233sdp =       R.dimen._233sdp;
        final public static int _234sdp =       R.dimen._234sdp;
        final public static int _235sdp =       R.dimen._235sdp;
        final public static int _236sdp =       R.dimen._236sdp;
        final public static int _237sdp =       R.dimen._237sdp;
        final public static int _238sdp =       R.dimen._238sdp;
        final public static int _239sdp =       R.dimen._239sdp;
        final public static int _240sdp =       R.dimen._240sdp;
        final public static int _241sdp =       R.dimen._241sdp;
        final public static int _242sdp =       R.dimen._242sdp;
        final public static int _243sdp =       R.dimen._243sdp;
        final public static int _244sdp =       R.dimen._244sdp;
        final public static int _245sdp =       R.dimen._245sdp;
        final public static int _246sdp =       R.dimen._246sdp;
        final public static int _247sdp =       R.dimen._247sdp;
        final public static int _248sdp =       R.dimen._248sdp;
        final public static int _249sdp =       R.dimen._249sdp;
        final public static int _250sdp =       R.dimen._250sdp;
        final public static int _251sdp =       R.dimen._251sdp;
        final public static int _252sdp =       R.dimen._252sdp;
        final public static int _253sdp =       R.dimen._253sdp;
        final public static int _254sdp =       R.dimen._254sdp;
        final public static int _255sdp =       R.dimen._255sdp;
        final public static int _256sdp =       R.dimen._256sdp;
        final public static int _257sdp =       R.dimen._257sdp;
        final public static int _258sdp =       R.dimen._258sdp;
        final public static int _259sdp =       R.dimen._259sdp;
        final public static int _260sdp =       R.dimen._260sdp;
        final public static int _261sdp =       R.dimen._261sdp;
        final public static int _262sdp =       R.dimen._262sdp;
        final public static int _263sdp =       R.dimen._263sdp;
        final public static int _264sdp =       R.dimen._264sdp;
        final public static int _265sdp =       R.dimen._265sdp;
        final public static int _266sdp =       R.dimen._266sdp;
        final public static int _267sdp =       R.dimen._267sdp;
        final public static int _268sdp =       R.dimen._268sdp;
        final public static int _269sdp =       R.dimen._269sdp;
        final public static int _270sdp =       R.dimen._270sdp;
        final public static int _271sdp =       R.dimen._271sdp;
        final public static int _272sdp =       R.dimen._272sdp;
        final public static int _273sdp =       R.dimen._273sdp;
        final public static int _274sdp =       R.dimen._274sdp;
        final public static int _275sdp =       R.dimen._275sdp;
        final public static int _276sdp =       R.dimen._276sdp;
        final public static int _277sdp =       R.dimen._277sdp;
        final public static int _278sdp =       R.dimen._278sdp;
        final public static int _279sdp =       R.dimen._279sdp;
        final public static int _280sdp =       R.dimen._280sdp;
        final public static int _281sdp =       R.dimen._281sdp;
        final public static int _282sdp =       R.dimen._282sdp;
        final public static int _283sdp =       R.dimen._283sdp;
        final public static int _284sdp =       R.dimen._284sdp;
        final public static int _285sdp =       R.dimen._285sdp;
        final public static int _286sdp =       R.dimen._286sdp;
        final public static int _287sdp =       R.dimen._287sdp;
        final public static int _288sdp =       R.dimen._288sdp;
        final public static int _289sdp =       R.dimen._289sdp;
        final public static int _290sdp =       R.dimen._290sdp;
        final public static int _291sdp =       R.dimen._291sdp;
        final public static int _292sdp =       R.dimen._292sdp;
        final public static int _293sdp =       R.dimen._293sdp;
        final public static int _294sdp =       R.dimen._294sdp;
        final public static int _295sdp =       R.dimen._295sdp;
        final public static int _296sdp =       R.dimen._296sdp;
        final public static int _297sdp =       R.dimen._297sdp;
        final public static int _298sdp =       R.dimen._298sdp;
        final public static int _299sdp =       R.dimen._299sdp;
        /**
         * Worked position: _300sdp is field 360, with the 120 paired entries plus the 240 plain
         * entries _61sdp through _300sdp up to and including this one.
         */
        final public static int _300sdp =       R.dimen._300sdp;
        final public static int _301sdp =       R.dimen._301sdp;
        final public static int _302sdp =       R.dimen._302sdp;
        final public static int _303sdp =       R.dimen._303sdp;
        final public static int _304sdp =       R.dimen._304sdp;
        final public static int _305sdp =       R.dimen._305sdp;
        final public static int _306sdp =       R.dimen._306sdp;
        final public static int _307sdp =       R.dimen._307sdp;
        final public static int _308sdp =       R.dimen._308sdp;
        final public static int _309sdp =       R.dimen._309sdp;
        final public static int _310sdp =       R.dimen._310sdp;
        final public static int _311sdp =       R.dimen._311sdp;
        final public static int _312sdp =       R.dimen._312sdp;
        final public static int _313sdp =       R.dimen._313sdp;
        final public static int _314sdp =       R.dimen._314sdp;
        final public static int _315sdp =       R.dimen._315sdp;
        final public static int _316sdp =       R.dimen._316sdp;
        final public static int _317sdp =       R.dimen._317sdp;
        final public static int _318sdp =       R.dimen._318sdp;
        final public static int _319sdp =       R.dimen._319sdp;
        final public static int _320sdp =       R.dimen._320sdp;
        final public static int _321sdp =       R.dimen._321sdp;
        final public static int _322sdp =       R.dimen._322sdp;
        final public static int _323sdp =       R.dimen._323sdp;
        final public static int _324sdp =       R.dimen._324sdp;
        final public static int _325sdp =       R.dimen._325sdp;
        final public static int _326sdp =       R.dimen._326sdp;
        final public static int _327sdp =       R.dimen._327sdp;
        final public static int _328sdp =       R.dimen._328sdp;
        final public static int _329sdp =       R.dimen._329sdp;
        final public static int _330sdp =       R.dimen._330sdp;
        final public static int _331sdp =       R.dimen._331sdp;
        final public static int _332sdp =       R.dimen._332sdp;
        final public static int _333sdp =       R.dimen._333sdp;
        final public static int _334sdp =       R.dimen._334sdp;
        final public static int _335sdp =       R.dimen._335sdp;
        final public static int _336sdp =       R.dimen._336sdp;
        final public static int _337sdp =       R.dimen._337sdp;
        final public static int _338sdp =       R.dimen._338sdp;
        final public static int _339sdp =       R.dimen._339sdp;
        final public static int _340sdp =       R.dimen._340sdp;
        final public static int _341sdp =       R.dimen._341sdp;
        final public static int _342sdp =       R.dimen._342sdp;
        final public static int _343sdp =       R.dimen._343sdp;
        final public static int _344sdp =       R.dimen._344sdp;
        final public static int _345sdp =       R.dimen._345sdp;
        final public static int _346sdp =       R.dimen._346sdp;
        final public static int _347sdp =       R.dimen._347sdp;
        final public static int _348sdp =       R.dimen._348sdp;
        final public static int _349sdp =       R.dimen._349sdp;
        final public static int _350sdp =       R.dimen._350sdp;
        final public static int _351sdp =       R.dimen._351sdp;
        final public static int _352sdp =       R.dimen._352sdp;
        final public static int _353sdp =       R.dimen._353sdp;
        final public static int _354sdp =       R.dimen._354sdp;
        final public static int _355sdp =       R.dimen._355sdp;
        final public static int _356sdp =       R.dimen._356sdp;
        final public static int _357sdp =       R.dimen._357sdp;
        final public static int _358sdp =       R.dimen._358sdp;
        final public static int _359sdp =       R.dimen._359sdp;
        final public static int _360sdp =       R.dimen._360sdp;
        final public static int _361sdp =       R.dimen._361sdp;
        final public static int _362sdp =       R.dimen._362sdp;
        final public static int _363sdp =       R.dimen._363sdp;
        final public static int _364sdp =       R.dimen._364sdp;
        final public static int _365sdp =       R.dimen._365sdp;
        final public static int _366sdp =       R.dimen._366sdp;
        final public static int _367sdp =       R.dimen._367sdp;
        final public static int _368sdp =       R.dimen._368sdp;
        final public static int _369sdp =       R.dimen._369sdp;
        final public static int _370sdp =       R.dimen._370sdp;
        final public static int _371sdp =       R.dimen._371sdp;
        final public static int _372sdp =       R.dimen._372sdp;
        final public static int _373sdp =       R.dimen._373sdp;
        final public static int _374sdp =       R.dimen._374sdp;
        final public static int _375sdp =       R.dimen._375sdp;
        final public static int _376sdp =       R.dimen._376sdp;
        final public static int _377sdp =       R.dimen._377sdp;
        final public static int _378sdp =       R.dimen._378sdp;
        final public static int _379sdp =       R.dimen._379sdp;
        final public static int _380sdp =       R.dimen._380sdp;
        final public static int _381sdp =       R.dimen._381sdp;
        final public static int _382sdp =       R.dimen._382sdp;
        final public static int _383sdp =       R.dimen._383sdp;
        final public static int _384sdp =       R.dimen._384sdp;
        final public static int _385sdp =       R.dimen._385sdp;
        final public static int _386sdp =       R.dimen._386sdp;
        final public static int _387sdp =       R.dimen._387sdp;
        final public static int _388sdp =       R.dimen._388sdp;
        final public static int _389sdp =       R.dimen._389sdp;
        final public static int _390sdp =       R.dimen._390sdp;
        final public static int _391sdp =       R.dimen._391sdp;
        final public static int _392sdp =       R.dimen._392sdp;
        final public static int _393sdp =       R.dimen._393sdp;
        final public static int _394sdp =       R.dimen._394sdp;
        final public static int _395sdp =       R.dimen._395sdp;
        final public static int _396sdp =       R.dimen._396sdp;
        final public static int _397sdp =       R.dimen._397sdp;
        final public static int _398sdp =       R.dimen._398sdp;
        final public static int _399sdp =       R.dimen._399sdp;
        final public static int _400sdp =       R.dimen._400sdp;
        final public static int _401sdp =       R.dimen._401sdp;
        final public static int _402sdp =       R.dimen._402sdp;
        final public static int _403sdp =       R.dimen._403sdp;
        final public static int _404sdp =       R.dimen._404sdp;
        final public static int _405sdp =       R.dimen._405sdp;
        final public static int _406sdp =       R.dimen._406sdp;
        final public static int _407sdp =       R.dimen._407sdp;
        final public static int _408sdp =       R.dimen._408sdp;
        final public static int _409sdp =       R.dimen._409sdp;
        final public static int _410sdp =       R.dimen._410sdp;
        final public static int _411sdp =       R.dimen._411sdp;
        final public static int _412sdp =       R.dimen._412sdp;
        final public static int _413sdp =       R.dimen._413sdp;
        final public static int _414sdp =       R.dimen._414sdp;
        final public static int _415sdp =       R.dimen._415sdp;
        final public static int _416sdp =       R.dimen._416sdp;
        final public static int _417sdp =       R.dimen._417sdp;
        final public static int _418sdp =       R.dimen._418sdp;
        final public static int _419sdp =       R.dimen._419sdp;
        final public static int _420sdp =       R.dimen._420sdp;
        final public static int _421sdp =       R.dimen._421sdp;
        final public static int _422sdp =       R.dimen._422sdp;
        final public static int _423sdp =       R.dimen._423sdp;
        final public static int _424sdp =       R.dimen._424sdp;
        final public static int _425sdp =       R.dimen._425sdp;
        final public static int _426sdp =       R.dimen._426sdp;
        final public static int _427sdp =       R.dimen._427sdp;
        final public static int _428sdp =       R.dimen._428sdp;
        final public static int _429sdp =       R.dimen._429sdp;
        final public static int _430sdp =       R.dimen._430sdp;
        final public static int _431sdp =       R.dimen._431sdp;
        final public static int _432sdp =       R.dimen._432sdp;
        final public static int _433sdp =       R.dimen._433sdp;
        final public static int _434sdp =       R.dimen._434sdp;
        final public static int _435sdp =       R.dimen._435sdp;
        final public static int _436sdp =       R.dimen._436sdp;
        final public static int _437sdp =       R.dimen._437sdp;
        final public static int _438sdp =       R.dimen._438sdp;
        final public static int _439sdp =       R.dimen._439sdp;
        final public static int _440sdp =       R.dimen._440sdp;
        final public static int _441sdp =       R.dimen._441sdp;
        final public static int _442sdp =       R.dimen._442sdp;
        final public static int _443sdp =       R.dimen._443sdp;
        final public static int _444sdp =       R.dimen._444sdp;
        final public static int _445sdp =       R.dimen._445sdp;
        final public static int _446sdp =       R.dimen._446sdp;
        final public static int _447sdp =       R.dimen._447sdp;
        final public static int _448sdp =       R.dimen._448sdp;
        final public static int _449sdp =       R.dimen._449sdp;
        final public static int _450sdp =       R.dimen._450sdp;
        final public static int _451sdp =       R.dimen._451sdp;
        final public static int _452sdp =       R.dimen._452sdp;
        final public static int _453sdp =       R.dimen._453sdp;
        final public static int _454sdp =       R.dimen._454sdp;
        final public static int _455sdp =       R.dimen._455sdp;
        final public static int _456sdp =       R.dimen._456sdp;
        final public static int _457sdp =       R.dimen._457sdp;
        final public static int _458sdp =       R.dimen._458sdp;
        final public static int _459sdp =       R.dimen._459sdp;
        final public static int _460sdp =       R.dimen._460sdp;
        final public static int _461sdp =       R.dimen._461sdp;
        final public static int _462sdp =       R.dimen._462sdp;
        final public static int _463sdp =       R.dimen._463sdp;
        final public static int _464sdp =       R.dimen._464sdp;
        final public static int _465sdp =       R.dimen._465sdp;
        final public static int _466sdp =       R.dimen._466sdp;
        final public static int _467sdp =       R.dimen._467sdp;
        final public static int _468sdp =       R.dimen._468sdp;
        final public static int _469sdp =       R.dimen._469sdp;
        final public static int _470sdp =       R.dimen._470sdp;
        final public static int _471sdp =       R.dimen._471sdp;
        final public static int _472sdp =       R.dimen._472sdp;
        final public static int _473sdp =       R.dimen._473sdp;
        final public static int _474sdp =       R.dimen._474sdp;
        final public static int _475sdp =       R.dimen._475sdp;
        final public static int _476sdp =       R.dimen._476sdp;
        final public static int _477sdp =       R.dimen._477sdp;
        final public static int _478sdp =       R.dimen._478sdp;
        final public static int _479sdp =       R.dimen._479sdp;
        final public static int _480sdp =       R.dimen._480sdp;
        final public static int _481sdp =       R.dimen._481sdp;
        final public static int _482sdp =       R.dimen._482sdp;
        final public static int _483sdp =       R.dimen._483sdp;
        final public static int _484sdp =       R.dimen._484sdp;
        final public static int _485sdp =       R.dimen._485sdp;
        final public static int _486sdp =       R.dimen._486sdp;
        final public static int _487sdp =       R.dimen._487sdp;
        final public static int _488sdp =       R.dimen._488sdp;
        final public static int _489sdp =       R.dimen._489sdp;
        final public static int _490sdp =       R.dimen._490sdp;
        final public static int _491sdp =       R.dimen._491sdp;
        final public static int _492sdp =       R.dimen._492sdp;
        final public static int _493sdp =       R.dimen._493sdp;
        final public static int _494sdp =       R.dimen._494sdp;
        final public static int _495sdp =       R.dimen._495sdp;
        final public static int _496sdp =       R.dimen._496sdp;
        final public static int _497sdp =       R.dimen._497sdp;
        final public static int _498sdp =       R.dimen._498sdp;
        final public static int _499sdp =       R.dimen._499sdp;
        /**
         * Each entry stands alone by name, with no index or position that other code relies on.
         * Deleting one field, say _500sdp, changes no other field's value. It breaks only the
         * callers that name _500sdp.
         */
        final public static int _500sdp =       R.dimen._500sdp;
        final public static int _501sdp =       R.dimen._501sdp;
        final public static int _502sdp =       R.dimen._502sdp;
        final public static int _503sdp =       R.dimen._503sdp;
        final public static int _504sdp =       R.dimen._504sdp;
        final public static int _505sdp =       R.dimen._505sdp;
        final public static int _506sdp =       R.dimen._506sdp;
        final public static int _507sdp =       R.dimen._507sdp;
        final public static int _508sdp =       R.dimen._508sdp;
        final public static int _509sdp =       R.dimen._509sdp;
        final public static int _510sdp =       R.dimen._510sdp;
        final public static int _511sdp =       R.dimen._511sdp;
        final public static int _512sdp =       R.dimen._512sdp;
        final public static int _513sdp =       R.dimen._513sdp;
        final public static int _514sdp =       R.dimen._514sdp;
        final public static int _515sdp =       R.dimen._515sdp;
        final public static int _516sdp =       R.dimen._516sdp;
        final public static int _517sdp =       R.dimen._517sdp;
        final public static int _518sdp =       R.dimen._518sdp;
        final public static int _519sdp =       R.dimen._519sdp;
        final public static int _520sdp =       R.dimen._520sdp;
        final public static int _521sdp =       R.dimen._521sdp;
        final public static int _522sdp =       R.dimen._522sdp;
        final public static int _523sdp =       R.dimen._523sdp;
        final public static int _524sdp =       R.dimen._524sdp;
        final public static int _525sdp =       R.dimen._525sdp;
        final public static int _526sdp =       R.dimen._526sdp;
        final public static int _527sdp =       R.dimen._527sdp;
        final public static int _528sdp =       R.dimen._528sdp;
        final public static int _529sdp =       R.dimen._529sdp;
        final public static int _530sdp =       R.dimen._530sdp;
        final public static int _531sdp =       R.dimen._531sdp;
        final public static int _532sdp =       R.dimen._532sdp;
        final public static int _533sdp =       R.dimen._533sdp;
        final public static int _534sdp =       R.dimen._534sdp;
        final public static int _535sdp =       R.dimen._535sdp;
        final public static int _536sdp =       R.dimen._536sdp;
        final public static int _537sdp =       R.dimen._537sdp;
        final public static int _538sdp =       R.dimen._538sdp;
        final public static int _539sdp =       R.dimen._539sdp;
        final public static int _540sdp =       R.dimen._540sdp;
        final public static int _541sdp =       R.dimen._541sdp;
        final public static int _542sdp =       R.dimen._542sdp;
        final public static int _543sdp =       R.dimen._543sdp;
        final public static int _544sdp =       R.dimen._544sdp;
        final public static int _545sdp =       R.dimen._545sdp;
        final public static int _546sdp =       R.dimen._546sdp;
        final public static int _547sdp =       R.dimen._547sdp;
        final public static int _548sdp =       R.dimen._548sdp;
        final public static int _549sdp =       R.dimen._549sdp;
        final public static int _550sdp =       R.dimen._550sdp;
        final public static int _551sdp =       R.dimen._551sdp;
        final public static int _552sdp =       R.dimen._552sdp;
        final public static int _553sdp =       R.dimen._553sdp;
        final public static int _554sdp =       R.dimen._554sdp;
        final public static int _555sdp =       R.dimen._555sdp;
        final public static int _556sdp =       R.dimen._556sdp;
        final public static int _557sdp =       R.dimen._557sdp;
        final public static int _558sdp =       R.dimen._558sdp;
        final public static int _559sdp =       R.dimen._559sdp;
        final public static int _560sdp =       R.dimen._560sdp;
        final public static int _561sdp =       R.dimen._561sdp;
        final public static int _562sdp =       R.dimen._562sdp;
        final public static int _563sdp =       R.dimen._563sdp;
        final public static int _564sdp =       R.dimen._564sdp;
        final public static int _565sdp =       R.dimen._565sdp;
        final public static int _566sdp =       R.dimen._566sdp;
        final public static int _567sdp =       R.dimen._567sdp;
        final public static int _568sdp =       R.dimen._568sdp;
        final public static int _569sdp =       R.dimen._569sdp;
        final public static int _570sdp =       R.dimen._570sdp;
        final public static int _571sdp =       R.dimen._571sdp;
        final public static int _572sdp =       R.dimen._572sdp;
        final public static int _573sdp =       R.dimen._573sdp;
        final public static int _574sdp =       R.dimen._574sdp;
        final public static int _575sdp =       R.dimen._575sdp;
        final public static int _576sdp =       R.dimen._576sdp;
        final public static int _577sdp =       R.dimen._577sdp;
        final public static int _578sdp =       R.dimen._578sdp;
        final public static int _579sdp =       R.dimen._579sdp;
        final public static int _580sdp =       R.dimen._580sdp;
        final public static int _581sdp =       R.dimen._581sdp;
        final public static int _582sdp =       R.dimen._582sdp;
        final public static int _583sdp =       R.dimen._583sdp;
        final public static int _584sdp =       R.dimen._584sdp;
        final public static int _585sdp =       R.dimen._585sdp;
        final public static int _586sdp =       R.dimen._586sdp;
        final public static int _587sdp =       R.dimen._587sdp;
        final public static int _588sdp =       R.dimen._588sdp;
        final public static int _589sdp =       R.dimen._589sdp;
        final public static int _590sdp =       R.dimen._590sdp;
        final public static int _591sdp =       R.dimen._591sdp;
        final public static int _592sdp =       R.dimen._592sdp;
        final public static int _593sdp =       R.dimen._593sdp;
        final public static int _594sdp =       R.dimen._594sdp;
        final public static int _595sdp =       R.dimen._595sdp;
        final public static int _596sdp =       R.dimen._596sdp;
        final public static int _597sdp =       R.dimen._597sdp;
        final public static int _598sdp =       R.dimen._598sdp;
        final public static int _599sdp =       R.dimen._599sdp;
        /**
         * This is the last field in the holder, and it brings the total to 660. A new entry such
         * as _601sdp needs a dimension resource of that exact name first, so that R.dimen._601sdp
         * exists; without it the added line does not compile.
         */
        final public static int _600sdp =       R.dimen._600sdp;
    }

    // Review landmine view ids
    final public static class ReviewLandmineIds {

        /**
         * The private constructor keeps this holder uninstantiable as well. Its four fields come
         * from R.id, so they identify views inside an inflated hierarchy. They are passed to calls
         * such as findViewById. They are neither layout ids nor dimension ids.
         */
        private ReviewLandmineIds(){}

        /**
         * Although the name contains "layout", the value comes from R.id, so it is the id of a
         * view, probably the root container. It cannot be inflated. To inflate the layout itself,
         * a caller needs the matching R.layout id, which no field in this file holds.
         */
        final static public int give_us_a_review_landmine_main_layout = R.id.give_us_a_review_landmine_main_layout;
        /**
         * As with every id in this holder, findViewById returns null when no view with this id
         * exists in the hierarchy being searched. The caller must search the view or activity that
         * actually contains the inflated layout.
         */
        final static public int give_us_a_review_landmine_text_1 = R.id.give_us_a_review_landmine_text_1;
        /**
         * This is a separate view id from text_1, and the two are never interchangeable. Each must
         * be declared in a layout or ids resource, or R.id has no such entry and compilation stops
         * here.
         */
        final static public int give_us_a_review_landmine_text_2 = R.id.give_us_a_review_landmine_text_2;
        /**
         * This is the view id for the button in the same group. A caller usually looks the view up
         * with this id before attaching a click listener. The lookup has the same null result when
         * the view is absent from the searched hierarchy.
         */
        final static public int give_us_a_review_landmine_button = R.id.give_us_a_review_landmine_button;

    }
}
