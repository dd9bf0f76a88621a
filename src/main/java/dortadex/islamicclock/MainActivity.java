/*
 * Builds the main screen: a banner ad appended to the root layout, an interstitial ad loaded at
 * once, and three buttons wired to listener classes that receive this activity. During creation it
 * also starts four background tasks that each read a remote text file into a link field, and four
 * tasks that each download an image into a bitmap field behind its own progress dialog. Pressing
 * back does not leave the screen; it builds an exit dialog whose four image tiles show whichever
 * bitmaps have arrived by then. The store helpers try a market URI first and open a web URL when
 * that launch throws.
 */
package dortadex.islamicclock;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;

public class MainActivity extends Activity {
    private  Button gestureImageButton;
    private  Button moreButton;
    private Button imageMapButton;
    AdView adView;
    /**
     * Each dialog is null until its download task's onPreExecute creates it, and is replaced each
     * time that task runs.
     */
    ProgressDialog progressOne, progressTen, progressThree, progressFour;
    /**
     * Each bitmap stays null until its download finishes, and stays null when the fetch or decode
     * fails; onKeyDown checks for null before using any of them.
     */
    Bitmap bitmapOne, bitmapTen, bitmapThree, bitmapFour, fallbackBitmap;
    InterstitialAd interstitialAd = null;
    int keyState = 0;
    int adCounter = 0;
    int pendingAction = 0;
    /**
     * Each link text keeps this initial value unless its download task reads at least one line.
     * onKeyDown compares it with this app's package name.
     */
    String linkOneText = "h";
    String linkTwoText = "h";
    String linkThreeText = "h";
    String linkFourText = "h";
    String replacementPackage = "h";
    String spareTextJ = "h";

    String otherAppPackage = "demo.mycomputerthemefilemanager";
    /**
     * Each URL is passed to one BitmapDownloadTask in onCreate. The second exit tile is filled
     * from imageUrlTen through BitmapDownloadTaskTen.
     */
    String imageUrlOne = "http://appfeed.example/one.jpg";
    String imageUrlTwo = "http://appfeed.example/two.jpg";
    String imageUrlThree = "http://appfeed.example/three.jpg";
    String imageUrlFour = "http://appfeed.example/four.jpg";

    String imageUrlTen = "http://appfeed.example/ten.jpg";
    String bannerUrl = "http://appfeed.example/bannerpc.jpg";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must come before setContentView, because the platform throws once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.hactivity_main);

        // The banner is built in code, so its unit id comes from a string resource, not from the
        // layout.
        adView = new AdView(this);
        adView.setAdUnitId(getResources().getString(R.string.ad_unit_idb));
        adView.setAdSize(AdSize.BANNER);
        adView.setAdListener(new BaseAdListener(this));

        LinearLayout root = (LinearLayout) findViewById(R.id.rootViewGroup);
        // Full width, with height wrapped to the banner. addView appends it after the views the
        // layout already holds, so it comes last in the root group.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        root.addView(adView, params);
        adView.loadAd(new AdRequest.Builder().build());
        // The interstitial starts loading during creation, so it is fetched while the screen is in
        // use. MainAdListener is given this activity in both of its arguments.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.ad_unit_id));

        interstitialAd.loadAd(new AdRequest.Builder().build());
        interstitialAd.setAdListener(new MainAdListener(this, this));

        // Each start sits in its own try block, so a throw from one execute call does not keep the
        // later tasks from starting. With the default serial executor, these tasks run one after
        // another in the order they are queued (four, three, two, one), and the image downloads
        // below queue behind them.
        try {
            loadLinkFour();
        } catch (Exception ex) {

        }
        try {
            loadLinkThree();
        } catch (Exception ex) {

        }
        try {
            loadLinkTwo();
        } catch (Exception ex) {

        }
        try {
            loadLinkOne();
        } catch (Exception ex) {

        }

        // Each onPreExecute runs on the UI thread during execute, so all four progress dialogs are
        // shown before onCreate returns, even while the text fetches are still queued ahead of
        // them.
        try {
            new BitmapDownloadTaskOne().execute(imageUrlOne);
        } catch (Exception ex) {

        }


        try {
            new BitmapDownloadTaskTen().execute(imageUrlTen);
        } catch (Exception ex) {

        }
        try {
            new BitmapDownloadTaskThree().execute(imageUrlThree);
        } catch (Exception ex) {

        }
        try {
            new BitmapDownloadTaskFour().execute(imageUrlFour);
        } catch (Exception ex) {

        }


        // The buttons are looked up after setContentView has inflated them; each listener gets
        // this activity so it can act on it.
        gestureImageButton = (Button) findViewById(R.id.btn_gestureimage);
        moreButton = (Button) findViewById(R.id.more);

        gestureImageButton.setOnClickListener(new AdGatedLwpClickListener(this));

        imageMapButton = (Button) findViewById(R.id.btn_imagemapgestureview);
        moreButton.setOnClickListener(new OwnPackageClickListener(this));

        imageMapButton.setOnClickListener(new AdGatedLockClickListener(this));


    }

    /**
     * Takes down the progress dialogs of downloads that are still running, so that none outlives
     * the screen. A download that finishes later dismisses a dialog that is already gone.
     */
    @Override
    protected void onDestroy() {
        progressOne.dismiss();
        progressTen.dismiss();
        progressThree.dismiss();
        progressFour.dismiss();
        super.onDestroy();
    }

    /**
     * Super is never called. The base class therefore never starts tracking the back key, and
     * releasing back does not finish the activity. Each back press builds and shows a new exit
     * dialog. Other keys return false and fall through to default handling.
     */
    @Override
    public boolean onKeyDown(int key, KeyEvent event) {
        if (key == KeyEvent.KEYCODE_BACK) {
            keyState = 11;

            LayoutInflater factory = LayoutInflater.from(MainActivity.this);
            // The layout is inflated with a null parent, so its root layout params are dropped and
            // the dialog window sizes the view.
            final View alertDialogView = factory.inflate(R.layout.exitpage, null);
            AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.NewDialog);
            builder.setView(alertDialogView);
            builder.setCancelable(true);

            final AlertDialog dialog = builder.create();
            // The window attributes are fetched now and changed below, then applied before show so
            // the first frame already has them.
            Window window = dialog.getWindow();
            WindowManager.LayoutParams wlp = window.getAttributes();

            ImageView lef1 = (ImageView) alertDialogView.findViewById(R.id.lefle11);
            ImageView lef2 = (ImageView) alertDialogView.findViewById(R.id.lefle12);
            ImageView lef3 = (ImageView) alertDialogView.findViewById(R.id.lefle13);
            ImageView lef4 = (ImageView) alertDialogView.findViewById(R.id.lefle14);

            // Tiles take only the bitmaps present at this moment. A download still running leaves
            // that tile with the image its layout sets.
            if (bitmapFour != null)
                lef4.setImageBitmap(bitmapFour);

            // Each of the four package-name checks writes to the fourth tile. So when any link
            // text equals this app's package name and fallbackBitmap is non-null, that tile shows
            // fallbackBitmap instead of bitmapFour.
            if (linkFourText.equals(getPackageName())) {
                if (fallbackBitmap != null)
                    lef4.setImageBitmap(fallbackBitmap);
            }

            if (bitmapThree != null)
                lef3.setImageBitmap(bitmapThree);

            if (linkThreeText.equals(getPackageName())) {
                if (fallbackBitmap != null)
                    lef4.setImageBitmap(fallbackBitmap);
            }

            // The second tile shows the image fetched from imageUrlTen.
            if (bitmapTen != null)
                lef2.setImageBitmap(bitmapTen);

            if (linkTwoText.equals(getPackageName())) {
                if (fallbackBitmap != null)
                    lef4.setImageBitmap(fallbackBitmap);
            }

            if (bitmapOne != null)
                lef1.setImageBitmap(bitmapOne);

            if (linkOneText.equals(getPackageName())) {
                if (fallbackBitmap != null)
                    lef4.setImageBitmap(fallbackBitmap);
            }

            // One Animation instance is shared by the four tiles, so they animate with the same
            // timing.
            Animation anime = AnimationUtils.loadAnimation(MainActivity.this, R.anim.somet);
            lef1.startAnimation(anime);
            lef2.startAnimation(anime);
            lef3.startAnimation(anime);
            lef4.startAnimation(anime);

            ImageView exitView = (ImageView) alertDialogView.findViewById(R.id.exit);


            ImageView cancelView = (ImageView) alertDialogView.findViewById(R.id.cancel);

            ImageView exit4View = (ImageView) alertDialogView.findViewById(R.id.exit4);
            ImageView rateView = (ImageView) alertDialogView.findViewById(R.id.rate);
            // The dialog is passed to each listener so the listener can act on the dialog as well
            // as on the activity.
            exit4View.setOnClickListener(new ExitDialogListener(MainActivity.this, dialog));
            rateView.setOnClickListener(new NoOpClickListener(MainActivity.this));
            exitView.setOnClickListener(new FinishAppDialogListener(MainActivity.this, dialog));

            cancelView.setOnClickListener(new ResetDialogListener(MainActivity.this, dialog));

            lef1.setOnClickListener(new LeftOneClickListener(MainActivity.this, dialog));

            lef2.setOnClickListener(new FileManagerLaunchListener(MainActivity.this, dialog));

            lef3.setOnClickListener(new PdfScannerLaunchListener(MainActivity.this, dialog));

            lef4.setOnClickListener(new PhotoFramesLaunchListener(MainActivity.this, dialog));

            // Clearing the dim flag keeps the screen behind fully visible, and the dialog is
            // centred.
            wlp.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            wlp.gravity = Gravity.CENTER;

            // The listener runs once the dialog is shown, when its window content exists.
            dialog.setOnShowListener(new DialogDividerRemover(MainActivity.this, dialog));

            window.setAttributes(wlp);
            // A transparent window background leaves only the inflated layout's own drawing
            // visible.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.show();
        }
        return false;
    }

    void openMarket(String packageName) {

        try {
            String url = "market://details?id=" + packageName;
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(url));
            startActivity(i);
        } catch (Exception ex) {
            String url = "https://play.google.com/store/apps/details?id=" + packageName;
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(url));
            startActivity(i);

        }

    }

    /**
     * The one-space argument array is ignored: doInBackground takes its URL from a constant.
     */
    private void loadLinkFour() {

        new LinkTextTaskFour().execute(new String[]{" "});

    }

    private void loadLinkThree() {

        new LinkTextTaskThree().execute(new String[]{" "});

    }

    private void loadLinkTwo() {

        new LinkTextTaskTwo().execute(new String[]{" "});

    }

    private void loadLinkOne() {

        new LinkTextTaskOne().execute(new String[]{" "});

    }

    /**
     * The View parameter fits the layout onClick signature; this opens a fixed package's listing
     * through openStoreListing.
     */
    public void world(View v) {

        openStoreListing("com.wala.worldcup");

    }

    /**
     * Same steps as openMarket: the market URI first, then the https listing if that launch
     * throws.
     */
    public void openStoreListing(String appPackageName) {
        try {
            String url = "market://details?id=" + appPackageName;
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(url));
            startActivity(i);
        } catch (Exception ex) {
            String url = "https://play.google.com/store/apps/details?id=" + appPackageName;
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(url));
            startActivity(i);

        }

    }

    /**
     * The View parameter fits the layout onClick signature. The shared text is this app's own
     * store link, built from getPackageName, and it goes out through a system chooser.
     */
    public void shareit(View v) {
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/html");
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Ramadan Moon Clock");
        sharingIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id="+getPackageName());
        startActivity(Intent.createChooser(sharingIntent, "Send Email"));
    }


    //Images shown in the exit dialog
    private class BitmapDownloadTaskOne extends AsyncTask<String, Void, Bitmap> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // Runs on the UI thread before the background work starts. Showing it needs an
            // activity context, so MainActivity.this is used, not the application context.
            progressOne = new ProgressDialog(MainActivity.this);
            progressOne.setMessage("Loading...");
            progressOne.setIndeterminate(false);
            progressOne.show();
        }

        /**
         * Runs on a worker thread, because network access on the UI thread throws on current
         * platforms.
         */
        @Override
        protected Bitmap doInBackground(String... params) {
            return downloadBitmap(params);
        }

        @Override
        protected void onPostExecute(Bitmap result) {
            storeBitmap(result);
        }

        protected Bitmap downloadBitmap(String... url) {

            // Any failure is printed and swallowed, so the task returns null.
            // BitmapFactory.decodeStream also returns null for bytes that are not an image.
            Bitmap bitmap = null;
            try {
                // Only the first argument is used; onCreate passes exactly one URL.
                InputStream stream = new URL(url[0]).openStream();
                bitmap = BitmapFactory.decodeStream(stream);
                stream.close();
            } catch (Exception e) {
                e.printStackTrace();
            }

            return bitmap;
        }

        /**
         * Called from onPostExecute, so the field write and the dismiss happen on the UI thread. A
         * null result still dismisses the dialog, and the tile keeps its layout image.
         */
        protected void storeBitmap(Bitmap bitmap) {

            bitmapOne = bitmap;
            progressOne.dismiss();
        }
    }

    /**
     * Same steps as BitmapDownloadTaskOne, but it writes bitmapTen and progressTen, which feed the
     * second exit tile.
     */
    private class BitmapDownloadTaskTen extends AsyncTask<String, Void, Bitmap> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            progressTen = new ProgressDialog(MainActivity.this);
            progressTen.setMessage("Loading...");
            progressTen.setIndeterminate(false);
            progressTen.show();
        }

        @Override
        protected Bitmap doInBackground(String... params) {
            return downloadBitmap(params);
        }

        @Override
        protected void onPostExecute(Bitmap result) {
            storeBitmap(result);
        }

        protected Bitmap downloadBitmap(String... url) {

            Bitmap bitmap = null;
            try {
                InputStream stream = new URL(url[0]).openStream();
                bitmap = BitmapFactory.decodeStream(stream);
                stream.close();
            } catch (Exception e) {
                e.printStackTrace();
            }

            return bitmap;
        }

        protected void storeBitmap(Bitmap bitmap) {

            bitmapTen = bitmap;
            progressTen.dismiss();
        }
    }

    /**
     * Same steps as BitmapDownloadTaskOne, but it writes bitmapThree and progressThree, which feed
     * the third exit tile.
     */
    private class BitmapDownloadTaskThree extends AsyncTask<String, Void, Bitmap> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            progressThree = new ProgressDialog(MainActivity.this);
            progressThree.setMessage("Loading...");
            progressThree.setIndeterminate(false);
            progressThree.show();
        }

        @Override
        protected Bitmap doInBackground(String... params) {
            return downloadBitmap(params);
        }

        @Override
        protected void onPostExecute(Bitmap result) {
            storeBitmap(result);
        }

        protected Bitmap downloadBitmap(String... url) {

            Bitmap bitmap = null;
            try {
                InputStream stream = new URL(url[0]).openStream();
                bitmap = BitmapFactory.decodeStream(stream);
                stream.close();
            } catch (Exception e) {
                e.printStackTrace();
            }

            return bitmap;
        }

        protected void storeBitmap(Bitmap bitmap) {

            bitmapThree = bitmap;
            progressThree.dismiss();
        }
    }

    /**
     * Same steps as BitmapDownloadTaskOne, but it writes bitmapFour and progressFour, which feed
     * the fourth exit tile.
     */
    private class BitmapDownloadTaskFour extends AsyncTask<String, Void, Bitmap> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            progressFour = new ProgressDialog(MainActivity.this);
            progressFour.setMessage("Loading...");
            progressFour.setIndeterminate(false);
            progressFour.show();
        }

        @Override
        protected Bitmap doInBackground(String... params) {
            return downloadBitmap(params);
        }

        @Override
        protected void onPostExecute(Bitmap result) {
            storeBitmap(result);
        }

        protected Bitmap downloadBitmap(String... url) {

            Bitmap bitmap = null;
            try {
                InputStream stream = new URL(url[0]).openStream();
                bitmap = BitmapFactory.decodeStream(stream);
                stream.close();
            } catch (Exception e) {
                e.printStackTrace();
            }

            return bitmap;
        }

        protected void storeBitmap(Bitmap bitmap) {
            bitmapFour = bitmap;
            progressFour.dismiss();
        }
    }

    //Link Text Tasks
    class LinkTextTaskOne extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        /**
         * Reads the file line by line, and each line overwrites linkOneText, so the last line
         * wins: a file with lines "x" then "y" leaves "y". Every line is also published, and every
         * exception is swallowed, so after a failure the field keeps whatever it held. The task
         * always returns null.
         */
        @Override
        protected String doInBackground(String... aurl) {
            try {
                URL url = new URL("http://appfeed.example/link1.txt");
                BufferedReader reader = new BufferedReader(new
                        InputStreamReader(url.openStream()));

                String str;
                while ((str = reader.readLine()) != null) {
                    linkOneText = str;
                    publishProgress("msg msg: " + linkOneText);
                }
                reader.close();
            } catch (MalformedURLException e) {
            } catch (IOException e) {
            } catch (Exception e) {

            }
            return null;
        }

        /**
         * Runs on the UI thread once for each published line; a toast can only be shown from
         * there. The application context lets the toast outlive this activity.
         */
        protected void onProgressUpdate(String...
                                                progress) {
            Log.d("ANDRO_ASYNC", progress[0]);
            Toast.makeText(getApplicationContext(), progress[0], Toast.LENGTH_LONG).show();
        }

        protected void onPostExecute(String unused) {

        }
    }

    /**
     * Same steps as LinkTextTaskOne, for link2.txt into linkTwoText.
     */
    class LinkTextTaskTwo extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... aurl) {
            try {
                URL url = new URL("http://appfeed.example/link2.txt");
                BufferedReader reader = new BufferedReader(new
                        InputStreamReader(url.openStream()));

                String str;
                while ((str = reader.readLine()) != null) {
                    linkTwoText = str;
                    publishProgress("msg msg: " + linkTwoText);
                }
                reader.close();
            } catch (MalformedURLException e) {
            } catch (IOException e) {
            } catch (Exception e) {

            }
            return null;
        }

        protected void onProgressUpdate(String...
                                                progress) {
            Log.d("ANDRO_ASYNC", progress[0]);
            Toast.makeText(getApplicationContext(), progress[0], Toast.LENGTH_LONG).show();
        }

        protected void onPostExecute(String unused) {

        }
    }

    /**
     * Same steps as LinkTextTaskOne, for link3.txt into linkThreeText.
     */
    class LinkTextTaskThree extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... aurl) {
            try {
                URL url = new URL("http://appfeed.example/link3.txt");
                BufferedReader reader = new BufferedReader(new
                        InputStreamReader(url.openStream()));

                String str;
                while ((str = reader.readLine()) != null) {
                    linkThreeText = str;
                    publishProgress("msg msg: " + linkThreeText);
                }
                reader.close();
            } catch (MalformedURLException e) {
            } catch (IOException e) {
            } catch (Exception e) {

            }
            return null;
        }

        protected void onProgressUpdate(String...
                                                progress) {
            Log.d("ANDRO_ASYNC", progress[0]);
            Toast.makeText(getApplicationContext(), progress[0], Toast.LENGTH_LONG).show();
        }

        protected void onPostExecute(String unused) {

        }
    }

    /**
     * Same steps as LinkTextTaskOne, for link4.txt into linkFourText.
     */
    class LinkTextTaskFour extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... aurl) {
            try {
                URL url = new URL("http://appfeed.example/link4.txt");
                BufferedReader reader = new BufferedReader(new
                        InputStreamReader(url.openStream()));

                String str;
                while ((str = reader.readLine()) != null) {
                    linkFourText = str;
                    publishProgress("msg msg: " + linkFourText);
                }
                reader.close();
            } catch (MalformedURLException e) {
            } catch (IOException e) {
            } catch (Exception e) {

            }
            return null;
        }

        protected void onProgressUpdate(String...
                                                progress) {
            Log.d("ANDRO_ASYNC", progress[0]);
            Toast.makeText(getApplicationContext(), progress[0], Toast.LENGTH_LONG).show();
        }

        protected void onPostExecute(String unused) {

        }
    }
}
