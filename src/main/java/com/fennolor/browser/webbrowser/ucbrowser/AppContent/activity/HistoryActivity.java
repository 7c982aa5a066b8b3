/*
 * Shows a two-page screen: the first page lists browsing history and the second lists bookmarks,
 * both read from the RecordsDatabase tables "HISTORY" and "BOOKMARK" when the activity is created.
 * onCreate loads both lists through getFragments, hands each list object to its fragment, and
 * wires the TabLayout and ViewPager so each one follows the other. The clear actions come from the
 * toolbar icons or the options menu. Each empties a database table and the same in-memory list,
 * then refreshes the fragment through its static views and adapter. Going back cancels pending ad
 * work, and destroying the activity cancels the interstitial.
 */
package com.fennolor.browser.webbrowser.ucbrowser.AppContent.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.fennolor.browser.webbrowser.ucbrowser.AppContent.Adapter.ViewPagerAdapter;
import com.fennolor.browser.webbrowser.ucbrowser.AppContent.Database.RecordsDatabase;
import com.fennolor.browser.webbrowser.ucbrowser.AppContent.Model.BookMarkModel;
import com.fennolor.browser.webbrowser.ucbrowser.AppContent.Model.HistoryModel;
import com.fennolor.browser.webbrowser.ucbrowser.AppContent.fragment.BookMarkFragment;
import com.fennolor.browser.webbrowser.ucbrowser.AppContent.fragment.HistoryFragment;
import com.fennolor.browser.webbrowser.ucbrowser.R;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ads.AdManager;

public class HistoryActivity extends AppCompatActivity {

    public TabLayout tabLayout1;
    public ImageView img_back;
    public ViewPager viewPager;
    public TextView txt_name;
    /**
     * menu_delete clears history and bookmarkDelete clears bookmarks; selecting a tab shows only
     * the icon that matches the current page.
     */
    public ImageView menu_delete,bookmarkDelete;
    /**
     * Set to true in onBackPressed, after the superclass handler has run.
     */
    public boolean is_back_press = false;
    public static boolean isHistoryCall=false;
    public RecordsDatabase recordsDatabase;
    private Cursor cursor;
    public FragmentTransaction fragmentTransaction;
    public Intent intent;
    private ArrayList<BookMarkModel> bookMarkLists;
    private ArrayList<HistoryModel> historyLists;
    /**
     * Button labels for the dialogs opened from the toolbar icons; the options-menu dialogs use
     * their own literal "OK" and "Cancel" strings.
     */
    public String cancelLabel = "Cancel", okLabel = "OK";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.history_activity);

        // The native banner's frame depends on the callback: onAdShow reveals fl_ad and onAdError
        // hides it.
        AdManager.getInstance(this).loadNativeBanner(findViewById(R.id.native_ad_container), new AdManager.NativeAdCallback() {
            @Override
            public void onAdShow() {
                FrameLayout flAd = findViewById(R.id.fl_ad);
                flAd.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdError() {
                FrameLayout flAd = findViewById(R.id.fl_ad);
                flAd.setVisibility(View.GONE);
            }
        }, AdManager.facebookNativeBannerId);
        // Preloads an interstitial with empty callbacks; onDestroy cancels it.
        AdManager.getInstance(this).loadInterstitial(this, new AdManager.InterstitialCallback() {
            @Override
            public void onAdShow() {

            }

            @Override
            public void onAdError() {

            }
        }, AdManager.facebookInterstitialId);
        LinearLayout linearLayout = findViewById(R.id.historyLayout);
        viewPager = findViewById(R.id.viewPager);
        img_back = findViewById(R.id.img_back);
        txt_name = findViewById(R.id.txt_name);
        tabLayout1 = findViewById(R.id.tabLayout1);
        menu_delete = findViewById(R.id.menu_delete);
        bookmarkDelete = findViewById(R.id.bookmarkDelete);

        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        menu_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               // historyLists is filled by getHistoryList during onCreate, so an empty history
               // opens no dialog at all.
               if(historyLists.size() >0) {
                   AlertDialog.Builder historyBuilder = new AlertDialog.Builder(HistoryActivity.this);
                   historyBuilder.setTitle("Clear History");
                   historyBuilder.setMessage("Are you sure to delete your history ?");
                   historyBuilder.setPositiveButton(okLabel, new DialogInterface.OnClickListener() {
                       @Override
                       public void onClick(DialogInterface dialog, int which) {
                           // The table is emptied first, then the list. historyLists is the same
                           // object passed to HistoryFragment's constructor, so clearing it here
                           // empties the fragment's data without reloading from the database.
                           recordsDatabase.deleteTable("HISTORY");
                           historyLists.clear();
                           if (historyLists.size() == 0) {
                               // These are static members of HistoryFragment, so they refer to
                               // whichever instance last set them. Right after clear() the size is
                               // always 0, so the no-data text shows and the list view hides.
                               HistoryFragment.txt_no_data.setVisibility(View.VISIBLE);
                               HistoryFragment.recyclerView.setVisibility(View.GONE);
                           } else {
                               HistoryFragment.txt_no_data.setVisibility(View.GONE);
                           }
                           HistoryFragment.historyBookmarkRecyclerAdapter.notifyDataSetChanged();
                       }
                   });
                   historyBuilder.setNegativeButton(cancelLabel, new DialogInterface.OnClickListener() {
                       @Override
                       public void onClick(DialogInterface dialog, int which) {


                       }
                   });
                   historyBuilder.show();
               }
            }
        });
        bookmarkDelete.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                // Same flow as the history clear, applied to the BOOKMARK table and the list
                // object passed to BookMarkFragment.
                if(bookMarkLists.size() >0) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(HistoryActivity.this);
                    builder.setTitle("Clear Bookmark");
                    builder.setMessage("Are you sure to delete your bookmark ?");
                    builder.setPositiveButton(okLabel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            recordsDatabase.deleteTable("BOOKMARK");
                            bookMarkLists.clear();
                            if (bookMarkLists.size() == 0) {
                                BookMarkFragment.txt_no_book.setVisibility(View.VISIBLE);
                                BookMarkFragment.recyclerView.setVisibility(View.GONE);
                            } else {
                                BookMarkFragment.txt_no_book.setVisibility(View.GONE);
                            }
                            BookMarkFragment.bookmarkAdapter.notifyDataSetChanged();
                        }
                    });

                    builder.setNegativeButton(cancelLabel, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            builder.setCancelable(true);
                        }
                    });

                    builder.show();
                }
            }
        });
        SpannableString s = new SpannableString("History");
        s.setSpan(new ForegroundColorSpan(Color.parseColor("#000000")), 0, s.length(), 0);

        FragmentManager supportFragmentManager = getSupportFragmentManager();
        fragmentTransaction = supportFragmentManager.beginTransaction();
        fragmentTransaction.commit();

        // Both lists must exist before getFragments runs below, because both loaders add into
        // these fields. The clear handlers also read their sizes.
        bookMarkLists = new ArrayList<>();
        historyLists = new ArrayList<>();
        SharedPreferences sharedPrefs = getSharedPreferences("MyPrefrance", MODE_PRIVATE);

        recordsDatabase = new RecordsDatabase(HistoryActivity.this);

        // Reader mode lays a light yellow foreground over the whole layout, so the content is
        // tinted without its own background changing.
        boolean isReaderMode = sharedPrefs.getBoolean("isReaderMode", false);
        if(isReaderMode){
            linearLayout.setForeground(new ColorDrawable(getResources().getColor(R.color.light_yellow)));
        }

        // Tab order must match the fragment order from getFragments: index 0 is history and index
        // 1 is bookmarks.
        tabLayout1.addTab(tabLayout1.newTab().setText("History"));
        tabLayout1.addTab(tabLayout1.newTab().setText("BookMark"));
        tabLayout1.setTabGravity(TabLayout.GRAVITY_FILL);

        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager(), getFragments());
        viewPager.setAdapter(adapter);
        // The two listeners keep pager and tabs in step. Swiping selects the matching tab, and
        // selecting a tab moves the pager and swaps both the title and the visible clear icon.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout1));
        tabLayout1.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());

                if (tab.getPosition() == 0) {
                    txt_name.setText("History");
                    menu_delete.setVisibility(View.VISIBLE);
                    bookmarkDelete.setVisibility(View.GONE);
                } else {
                    txt_name.setText("Bookmark");
                    menu_delete.setVisibility(View.GONE);
                    bookmarkDelete.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });


      if (getIntent().getExtras() != null) {
            // getInt returns 0 when the "tabPosition" key is absent, so a missing value opens the
            // history page. A value of 1 moves the pager, and the page-change listener then
            // selects the bookmark tab. A value of 0 leaves the pager on its first page.
            int position = getIntent().getExtras().getInt("tabPosition");
            if (position > 0){
                viewPager.setCurrentItem(position);
            }

            if(position == 0)
                txt_name.setText("History");
            else
                txt_name.setText("Bookmark");
        }

        // adjust the margins of the tab views
        for (int i = 0; i < tabLayout1.getTabCount(); i++) {
            // The TabLayout's first child is the strip that holds one view per tab. setMargins
            // takes pixels, so the first tab gets 70 px on each side and the second gets 40 px on
            // its right.
            View tab = ((ViewGroup) tabLayout1.getChildAt(0)).getChildAt(i);
            if (i == 0) {
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) tab.getLayoutParams();
                params.setMargins(70, 0, 70, 0);
            }
            if(i == 1){

                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) tab.getLayoutParams();
                params.setMargins(0, 0, 40, 0);
            }
            // Changing the params object alone does not re-measure the view; requestLayout makes
            // the new margins take effect.
            tab.requestLayout();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if(id == android.R.id.home){
            onBackPressed();
        }else if(id == R.id.delete){
            if(historyLists.size() >0) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("Clear History");
                builder.setMessage("Are you sure to delete your history ?");
                builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        recordsDatabase.deleteTable("HISTORY");
                        historyLists.clear();
                        if (historyLists.size() == 0) {
                            HistoryFragment.txt_no_data.setVisibility(View.VISIBLE);
                            HistoryFragment.recyclerView.setVisibility(View.GONE);
                        } else {
                            HistoryFragment.txt_no_data.setVisibility(View.GONE);
                        }
                        HistoryFragment.historyBookmarkRecyclerAdapter.notifyDataSetChanged();
                    }
                })
                        .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                            }
                        });
                builder.show();
            }
            return true;
        }else if(id == R.id.bookmarkDelete){
             if(bookMarkLists.size() >0) {
                      AlertDialog.Builder builder = new AlertDialog.Builder(HistoryActivity.this);
                      builder.setTitle("Clear Bookmark");
                      builder.setMessage("Are you sure to delete your bookmark ?");
                      builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                      @Override
                      public void onClick(DialogInterface dialog, int which) {
                                recordsDatabase.deleteTable("BOOKMARK");
                                bookMarkLists.clear();
                                if (bookMarkLists.size() == 0) {
                                    BookMarkFragment.txt_no_book.setVisibility(View.VISIBLE);
                                    BookMarkFragment.recyclerView.setVisibility(View.GONE);
                                } else {
                                        BookMarkFragment.txt_no_book.setVisibility(View.GONE);
                                 }
                                BookMarkFragment.bookmarkAdapter.notifyDataSetChanged();
                        }
                        });

                builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                builder.setCancelable(true);
                }
                });

                builder.show();
             }
            return true;
        }
        return true;
    }

  /**
   * Adds every BOOKMARK row to the bookMarkLists field as a BookMarkModel built from the TITLE,
   * URL and id columns. It then reverses the list in place, so rows read as A, B, C end up as C,
   * B, A. The cursor is closed before the field itself is returned.
   */
  private ArrayList<BookMarkModel> getBookMarkList() {

        cursor = recordsDatabase.getAllData("BOOKMARK");
        if (cursor.moveToFirst()) {
            do {
                bookMarkLists.add(new BookMarkModel(cursor.getString(cursor.getColumnIndex("TITLE")), cursor.getString(cursor.getColumnIndex("URL")), cursor.getInt(cursor.getColumnIndex("id"))));
            } while (cursor.moveToNext());
        }
        cursor.close();
        Collections.reverse(bookMarkLists);
        return bookMarkLists;
    }

    private List<Fragment> getFragments() {
        List<Fragment> fragmentList = new ArrayList<>();
        HistoryFragment historyFragment = new HistoryFragment(getHistoryList());
        BookMarkFragment bookMarkFragment = new BookMarkFragment(getBookMarkList());
        fragmentList.add(historyFragment);
        fragmentList.add(bookMarkFragment);
        return fragmentList;
    }



    private ArrayList<HistoryModel> getHistoryList() {

         // Emptying first means a repeated call rebuilds the list instead of adding a second copy
         // of every row.
         if(historyLists.size() >0){
                  historyLists.clear();
         }
        cursor = recordsDatabase.getAllData("HISTORY");
        if (cursor.moveToFirst()) {
            do {
                historyLists.add(new HistoryModel(cursor.getString(cursor.getColumnIndex("TITLE")), cursor.getString(cursor.getColumnIndex("URL")), cursor.getInt(cursor.getColumnIndex("id"))));
            } while (cursor.moveToNext());
        }
        cursor.close();
        // Reverses cursor order in place; for example, rows with ids 1, 2, 3 become 3, 2, 1.
        Collections.reverse(historyLists);
        return historyLists;
    }


    @Override
    public void onBackPressed() {
        // The default handler finishes the activity; the ad handler is cancelled afterwards, so no
        // pending ad work runs for the closing screen.
        super.onBackPressed();
        AdManager.getInstance(HistoryActivity.this).cancelHandler();
        is_back_press=true;
        intent=null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the interstitial that onCreate preloaded.
        AdManager.getInstance(HistoryActivity.this).cancelInterstitial();
    }
}
