// Part of the host, not of the app: Robolectric 4.18.1's WallpaperManager shadow names this class,
// which Android 15 (SDK 35, the version the tests run on) does not have, so WallpaperManager could
// not load there. Its shadow only keeps a reference that stays null until a newer Android sets one.
package android.app.wallpaper;

/**
 * An empty body is enough, since only the class name has to resolve.
 */
public final class WallpaperDescription {
}
