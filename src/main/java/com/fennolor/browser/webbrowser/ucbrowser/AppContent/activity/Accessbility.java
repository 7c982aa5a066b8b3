/*
 * Settings screen where a slider picks a text size, previewed on a sample text view and stored in
 * the MyPrefrance preferences file. The stored size is the slider position times ten, kept beside
 * the raw position, and a reader-mode flag from the same file tints the layout. A static flag
 * records that the size was changed during this run.
 */
package com.fennolor.browser.webbrowser.ucbrowser.AppContent.activity;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.fennolor.browser.webbrowser.ucbrowser.R;

import androidx.appcompat.app.AppCompatActivity;

public class Accessbility extends AppCompatActivity {

    public ImageView img_back;
    public TextView fontText;
    /**
     * Set to true by any slider change after the listener is attached; nothing in this screen
     * clears it.
     */
    public static boolean isChangeFontSize = false;
    public SharedPreferences.Editor editor;
    public SharedPreferences sharedPreferences;

    /**
     * Goes back as usual, then swaps in a left-slide entry and right-slide exit animation.
     */
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(android.R.anim.slide_in_left,
                android.R.anim.slide_out_right);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.accessbility);
        SpannableString ss = new SpannableString(
                "Accessibility");
        ss.setSpan(new ForegroundColorSpan(Color.parseColor("#000000")),
                0, ss.length(), 0);
        sharedPreferences = getSharedPreferences("MyPrefrance", MODE_PRIVATE);

        img_back = findViewById(R.id.img_back);
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        fontText = findViewById(R.id.fontText);
        SeekBar fontSeekbar = findViewById(R.id.fontSeekbar);
        LinearLayout accessbilityLayout = findViewById(R.id.accessbilityLayout);
        if (sharedPreferences.getBoolean("isReaderMode", false)) {
            accessbilityLayout.setForeground(new ColorDrawable(getResources().getColor(R.color.light_yellow)));
        }
        // A stored size of 0, which slider position 0 also writes, counts as no stored size, so
        // the defaults below apply: position 7 and text size 5; otherwise a stored 120 shows text
        // at 120 / 10 = 12.
        int webviewFontSize = sharedPreferences.getInt("webviewFontSize", 0);
        int savedProgress = sharedPreferences.getInt("progress", 0);
        if (webviewFontSize != 0) {
            fontSeekbar.setProgress(savedProgress);
            fontText.setTextSize(webviewFontSize / 10);
        } else {
            fontSeekbar.setProgress(7);
            fontText.setTextSize(5);
        }
        // Attached after the initial setProgress call, so restoring the saved position neither
        // sets isChangeFontSize nor triggers a save.
        fontSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public int currentProgress;
            public int savedProgress;

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress,
                                          boolean fromUser) {
                isChangeFontSize = true;
                savedProgress = progress;
                currentProgress = progress;
                fontText.setTextSize(progress);
            }

            public void onStartTrackingTouch(SeekBar seekBar) {
                // A touch released without a move saves the position the slider already shows.
                currentProgress = savedProgress = seekBar.getProgress();
            }

            // Saves on finger release: ending at position 15 stores webviewFontSize 150 and
            // progress 15, written asynchronously by apply.
            public void onStopTrackingTouch(SeekBar seekBar) {
                editor = sharedPreferences.edit();
                editor.putInt("webviewFontSize", currentProgress * 10);
                editor.putInt("progress", savedProgress);
                editor.apply();
            }
        });
    }

    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return true;
    }
}
