// Stand-in for the GalleryFinal photo picker (cn.finalteam.galleryfinal, not served by any registry).
package cn.finalteam.galleryfinal.widget;

import android.content.Context;
import android.widget.ImageView;

/**
 * The image view the picker's screens hand to the {@link cn.finalteam.galleryfinal.ImageLoader}.
 */
public class GFImageView extends ImageView {
    public GFImageView(Context context) {
        super(context);
    }
}
