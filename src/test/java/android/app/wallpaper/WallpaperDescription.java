package android.app.wallpaper;

/**
 * Empty test-only class: Robolectric 4.18.1's ShadowWallpaperManager names this API 36 type, which
 * SDK 35's android-all lacks, so every WallpaperManager call would throw NoClassDefFoundError.
 */
public final class WallpaperDescription {
}
