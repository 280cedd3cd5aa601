/*
 * Full-screen viewer for one image URL passed as an intent extra. createIntent stores the URL
 * under "args1", and onCreate reads it back and loads it through a Volley ImageLoader with a
 * bitmap cache. The progress bar hides when loading ends or fails. The cancel icon goes back.
 */
package com.pelnovan.nmpml.activity.grievance;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.pelnovan.nmpml.databinding.ActivityShowImageBinding;
import com.nmpml.R;

public class ShowImageActivity extends AppCompatActivity implements View.OnClickListener {

    public ActivityShowImageBinding binding;

    /**
     * Starting the screen through this method keeps the extra key the same as the one onCreate
     * reads.
     */
    public static Intent createIntent(Context context, String image) {
        Intent intent = new Intent(context, ShowImageActivity.class);
        intent.putExtra("args1", image);
        return intent;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_cancel_image:
                getOnBackPressedDispatcher().onBackPressed();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_show_image);
        binding.setClickListener(this);
        String image = getIntent().getStringExtra("args1");
        RequestQueue queue = com.android.volley.toolbox.Volley.newRequestQueue(this);
        // A new queue and a new cache object are made each time the screen is created.
        ImageLoader mImageLoader = new ImageLoader(queue, new BitmapLruCache(this));
        binding.networkImage.setErrorImageResId(R.drawable.ic_image_error);
        mImageLoader.get(image, new ImageLoader.ImageListener() {
            @Override
            public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
                // Volley calls this at once with isImmediate true, with a bitmap only on a cache
                // hit, and calls it again with false after a network load. The image is made
                // visible on the first call, and the progress bar hides on either call.
                if (isImmediate) {
                    binding.networkImage.setVisibility(View.VISIBLE);
                }
                binding.progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                // On failure the view is still shown, so the error image set above can appear.
                binding.progressBar.setVisibility(View.GONE);
                binding.networkImage.setVisibility(View.VISIBLE);
            }

        }, 0, 0, ImageView.ScaleType.CENTER_INSIDE);

        // The NetworkImageView loads the same URL through this loader to display the bitmap. The
        // listener above only controls visibility.
        binding.networkImage.setImageUrl(image, mImageLoader);
    }

}
