// Stand-in for the GalleryFinal photo picker (cn.finalteam.galleryfinal, not served by any registry):
// the app's photo preview screen, built in code.
package cn.finalteam.galleryfinal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.finalteam.galleryfinal.model.PhotoInfo;
import cn.finalteam.galleryfinal.widget.GFImageView;

import java.util.List;

/**
 * Shows photo "select_position" of "photo_list". With "is_show_delete" it offers a delete action,
 * which finishes with {@link #ResultCode} and the deleted index in "delete_position".
 */
public class PhotoPreviewActivity extends Activity {
    public static final int ResultCode = 1001;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        @SuppressWarnings("unchecked")
        List<PhotoInfo> photos = (List<PhotoInfo>) intent.getSerializableExtra("photo_list");
        final int position = intent.getIntExtra("select_position", 0);
        CoreConfig coreConfig = GalleryFinal.getCoreConfig();
        if (coreConfig == null || photos == null || position < 0 || position >= photos.size()) {
            finish();
            return;
        }
        ThemeConfig theme = coreConfig.getThemeConfig();
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);

        LinearLayout titleBar = new LinearLayout(this);
        titleBar.setOrientation(LinearLayout.HORIZONTAL);
        titleBar.setGravity(Gravity.CENTER_VERTICAL);
        titleBar.setPadding(padding, padding, padding, padding);
        TextView title = new TextView(this);
        title.setText((position + 1) + "/" + photos.size());
        titleBar.addView(title, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        TextView delete = new TextView(this);
        delete.setText("删除");
        delete.setVisibility(intent.getBooleanExtra("is_show_delete", false) ? View.VISIBLE : View.GONE);
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent data = new Intent();
                data.putExtra("delete_position", position);
                setResult(ResultCode, data);
                finish();
            }
        });
        titleBar.addView(delete);
        if (theme != null) {
            titleBar.setBackgroundColor(theme.getTitleBarBgColor());
            title.setTextColor(theme.getTitleBarTextColor());
            delete.setTextColor(theme.getTitleBarTextColor());
        }
        root.addView(titleBar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        // Only the photo at select_position is shown. GalleryFinal's preview screen lets the user
        // swipe through the whole list.
        GFImageView image = new GFImageView(this);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        root.addView(image, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);

        DisplayMetrics dm = getResources().getDisplayMetrics();
        coreConfig.getImageLoader().displayImage(this, photos.get(position).getPhotoPath(), image, null, dm.widthPixels, dm.heightPixels);
    }
}
