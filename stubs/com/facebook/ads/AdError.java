// Stand-in for the Facebook Audience Network SDK (not served): no ad ever fills.
package com.facebook.ads;

/** The only error this stand-in reports: there is no ad to fill a request. */
public class AdError {
    public static final AdError NO_FILL = new AdError();
}
