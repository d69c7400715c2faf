/*
 * Endpoint read once from the wallpaper.url system property, with a built-in default if it is
 * unset.
 */
package com.nornelia.keyboard.funemoji.cutegif.common;

public class WallpaperApi {
    public static final String WALLPAPER_URL = System.getProperty("wallpaper.url", "https://wallpapers.example/service/get_wallpaper.php");
}
