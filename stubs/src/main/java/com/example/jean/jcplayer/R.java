// Stand-in for JcPlayer's resource class (not served by any registry): the project uses its
// launcher icon as a notification icon, so it points at the platform's default app icon.
package com.example.jean.jcplayer;

public final class R {
    public static final class mipmap {
        public static final int ic_launcher = android.R.drawable.sym_def_app_icon;
    }
}
