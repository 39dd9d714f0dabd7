// Stand-in for the GalleryFinal photo picker (cn.finalteam.galleryfinal, not served by any registry).
package cn.finalteam.galleryfinal;

import android.graphics.Color;

/**
 * Colours of the picker's screens. The preview screen uses the title bar colours; the others
 * belong to the picking grid, which is not built here.
 */
public class ThemeConfig {
    private final int titleBarBgColor;
    private final int titleBarTextColor;
    private final int titleBarIconColor;
    private final int checkNornalColor;
    private final int checkSelectedColor;
    private final int fabNornalColor;
    private final int fabPressedColor;

    private ThemeConfig(Builder builder) {
        titleBarBgColor = builder.titleBarBgColor;
        titleBarTextColor = builder.titleBarTextColor;
        titleBarIconColor = builder.titleBarIconColor;
        checkNornalColor = builder.checkNornalColor;
        checkSelectedColor = builder.checkSelectedColor;
        fabNornalColor = builder.fabNornalColor;
        fabPressedColor = builder.fabPressedColor;
    }

    public int getTitleBarBgColor() {
        return titleBarBgColor;
    }

    public int getTitleBarTextColor() {
        return titleBarTextColor;
    }

    public static class Builder {
        private int titleBarBgColor = Color.rgb(0x3F, 0x51, 0xB5);
        private int titleBarTextColor = Color.WHITE;
        /**
         * Colours left unset here stay 0, which is fully transparent. GalleryFinal's builder gives
         * each colour a default.
         */
        private int titleBarIconColor;
        private int checkNornalColor;
        private int checkSelectedColor;
        private int fabNornalColor;
        private int fabPressedColor;

        public Builder setTitleBarBgColor(int color) {
            this.titleBarBgColor = color;
            return this;
        }

        public Builder setTitleBarTextColor(int color) {
            this.titleBarTextColor = color;
            return this;
        }

        public Builder setTitleBarIconColor(int color) {
            this.titleBarIconColor = color;
            return this;
        }

        public Builder setCheckNornalColor(int color) {
            this.checkNornalColor = color;
            return this;
        }

        public Builder setCheckSelectedColor(int color) {
            this.checkSelectedColor = color;
            return this;
        }

        public Builder setFabNornalColor(int color) {
            this.fabNornalColor = color;
            return this;
        }

        public Builder setFabPressedColor(int color) {
            this.fabPressedColor = color;
            return this;
        }

        public ThemeConfig build() {
            return new ThemeConfig(this);
        }
    }
}
