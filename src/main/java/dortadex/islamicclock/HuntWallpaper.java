/*
 * Runs an Android live wallpaper that paints a chosen background, an analog clock whose hands
 * follow the current time, and a cycling kiss image at the last dragged touch point. The service
 * hands out HuntEngine instances; each engine reads its look from the cube2settings preferences
 * when it is built and again on every change, decoding the matching bitmaps into fields that the
 * drawing methods then read. Drawing is a timed loop: becoming visible, a surface change or a
 * scroll calls redraw, which locks the canvas, runs drawScene and then drawForeground, posts the
 * frame and schedules the next tick 125 ms later while the engine is visible. Counters advanced in
 * drawScene pick which image drawForeground shows, and the surface size stored by onSurfaceChanged
 * must be known before backgrounds can be scaled and particles placed.
 */
package dortadex.islamicclock;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Handler;
import android.os.SystemClock;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import java.util.Date;
import java.util.Random;

/**
 * The service keeps no state of its own; onCreateEngine builds a fresh HuntEngine for every
 * request from the system, so each engine decodes its own bitmaps and registers its own preference
 * listener.
 */
public class HuntWallpaper extends WallpaperService {

	@Override
	public void onCreate() {
		super.onCreate();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public Engine onCreateEngine() {
		return new HuntEngine();
	}
	
	/**
	 * Holds all drawing state for one wallpaper instance and is also the preference listener, so a
	 * settings change replaces the bitmap and string fields that the next frame draws from on this
	 * same object.
	 */
	class HuntEngine extends Engine implements SharedPreferences.OnSharedPreferenceChangeListener {
		private SharedPreferences settings;

    	/**
    	 * points3d holds the model read by loadPoints, and projected is a parallel array of the
    	 * same length that rotatePoints overwrites each frame, so index i in one always matches
    	 * index i in the other.
    	 */
    	Point3D[] points3d;
	    Point3D[] projected;
	    /**
	     * Each Edge names two indices into points3d; drawBackground uses only the array length,
	     * repeating its color fill once per edge.
	     */
	    Edge[] lines;
	    /**
	     * Three entries, rebuilt by initClouds on each surface change.
	     */
	    Triple[] clouds;
	    
	    /**
	     * Copied from onSurfaceChanged and used to scale the background to exactly the surface
	     * size; both are 0 until the first surface change.
	     */
	    int width;
	    int height;
	    /**
	     * A second copy of the surface size, set in onSurfaceChanged only after initClouds;
	     * initParticles takes remainders and bounds from it and drawForeground centers the clock
	     * on it, and while it is 0 the remainder in initParticles throws ArithmeticException.
	     */
	    int cachedWidth;
	    int cachedHeight;

	    /**
	     * Built with the no-argument Handler constructor, so it posts to the looper of the thread
	     * that constructs the engine; redraw and each tick both run there.
	     */
	    private final Handler handler = new Handler();
	    /**
	     * Each run of this ticker calls redraw, which reschedules it. Removing it stops the loop.
	     */
	    private final Runnable frameTicker = new WallpaperRunnable(this);
	    /**
	     * Set up in the constructor as a white, antialiased, round-capped two-pixel stroke; it is
	     * also the paint passed to most drawBitmap calls in drawForeground.
	     */
	    private final Paint linePaint = new Paint();
	    /**
	     * -1 means no drag is in progress; onTouchEvent stores real coordinates only for
	     * ACTION_MOVE, and the draw code copies them to pointerX and pointerY only when both are
	     * above 0.
	     */
	    private float touchX = -1;
	    private float touchY = -1;
	    /**
	     * Set by onVisibilityChanged and cleared in onSurfaceDestroyed; redraw schedules the next
	     * tick only while it is true, which is what stops the loop.
	     */
	    private boolean visible;
	    /**
	     * Half the surface size, set in onSurfaceChanged; drawScene translates the canvas by these
	     * before its first drawForeground pass.
	     */
	    private float centerX;
	    private float centerY;
	    /**
	     * elapsedRealtime at construction; drawScene turns the time since then into seconds for
	     * the rotation angle, on a clock that keeps counting through deep sleep.
	     */
	    private long startTime;
	    /**
	     * Launcher scroll fraction from onOffsetsChanged, normally 0 to 1; drawScene maps it to
	     * yAngle = (0.5 - scrollOffset) * 2, so 0 gives 1 radian, 0.5 gives 0 and 1 gives -1.
	     */
	    private float scrollOffset;

	    /**
	     * Clock images: onSharedPreferenceChanged replaces these on each settings change, and
	     * drawForeground draws clockFace and turns the three hands about the surface center.
	     */
	    Bitmap secondHand;
	    Bitmap minuteHand;
	    Bitmap hourHand;
	    Bitmap clockFace;	  
	    Bitmap faceLayer1;
	    Bitmap faceLayer2;
	    Bitmap faceLayer3;
	    Bitmap faceLayer4;
	    Bitmap cloudBitmap;
	    /**
	     * Each array has ten slots decoded from four images, with some images repeated in more
	     * than one slot.
	     */
	    Bitmap[] lipsFrames;
	    Bitmap[] butterflyFrames;
	    Bitmap[] heartFrames;
	    
	    /**
	     * Starts as the unscaled n1 image; onSharedPreferenceChanged swaps in the chosen image and
	     * drawForeground rescales it to the surface size.
	     */
	    Bitmap background;
	    /**
	     * Left null, so drawRotated draws the hands with default paint settings; Canvas.drawBitmap
	     * accepts a null paint.
	     */
	    public Paint bitmapPaint = null;
	    
	    Matrix spareMatrix = new Matrix();
	    /**
	     * Scratch matrix for drawRotated, which builds a transform on it and resets it after each
	     * draw so the next call starts from identity.
	     */
	    Matrix tempMatrix = new Matrix();
	    /**
	     * Replaced with a new Date on each pass through the clock code, so the hands show the time
	     * at the moment of drawing.
	     */
	    Date now = new Date();
	    int speed = 10;
	    
	    /**
	     * Top-left corner of the kiss image, starting at (150, 150) and following the last valid
	     * drag position; it keeps its value after the finger lifts because the copy only happens
	     * while touchX and touchY are above 0.
	     */
	    float pointerX = 150;
	    float flyX1 = -150;
	    float flyX2 = -150;
	    float flyX3 = -150;
	    float flyX4 = -150;
	    float flyX5 = -150;
	    float flyX6 = -150;
	    float flyX7 = -150;
	    float flyX8 = -150;
	    float flyX9 = -150;
	    float flyX10 = -150;
	    float flyX11 = -150;
	    int flyState = 0;
	    
	    float pointerY = 150;
	    float flyY1 = -150;
	    float flyY2 = -150;
	    float flyY3 = -150;
	    float flyY4 = -150;
	    float flyY5 = -150;
	    float flyY6 = -150;
	    float flyY7 = -150;
	    float flyY8 = -150;
	    float flyY9 = -150;
	    float flyY10 = -150;
	    float flyY11 = -150;
	    int flyPhase = 0;
	    
	    
	    /**
	     * Frame counters advanced once per drawScene: frame cycles 1 to 39, tick3 and tickAlt3
	     * cycle 0 to 2, tick9 1 to 8, tick6 1 to 5 and tick11 1 to 10, each starting from 0 before
	     * the first frame.
	     */
	    int frame = 0;
	    int tick3 = 0;
	    int tick9 = 0;
	    int tick6 = 0;
	    int tick11 = 0;
	    int tickAlt3 = 0;
	    
	    int counterL = 0;
	    int counterM = 0;
	    
	    /**
	     * moveSpeed, moveStep, moveCount and moveDir are reset together in drawForeground whenever
	     * backgroundReady is 0.
	     */
	    float moveSpeed;
	    /**
	     * 0 means the background must be rescaled on the next frame; drawForeground sets it to 1
	     * after scaling, and settings changes, visibility and surface changes set it back to 0.
	     */
	    int backgroundReady = 0;
	    int moveCount;
	    int moveStep;
	    int moveDir;
	    int slot1 = 0;
	    int slot2 = 0;
	    int slot3 = 0;
	    int slot4 = 0;
	    int slot5 = 0;
	    int slot6 = 0;
	    int slot7 = 0;
	    int slot8 = 0;
	    int slot9 = 0;
	    int slot10 = 0;
	    int slot11 = 0;
	    int slot12 = 0;
	    int slot13 = 0;
	    int slot14 = 0;
	    int slot15 = 0;
	    int slot16 = 0;
	    int slot17 = 0;
	    int slot18 = 0;
	    int slot19 = 0;
	    int slot20 = 0;
	    int slot21 = 0;
	    int slot22 = 0;
	    int slot23 = 0;
	    int slot24 = 0;
	    int slot25 = 0;
	    int slot26 = 0;
	    int slot27 = 0;
	    int slot28 = 0;
	    int slot29 = 0;
	    int slot30 = 0;
	    
	    /**
	     * Filled by initParticles, which only runs from onSurfaceChanged; stays null until that
	     * call gets as far as creating the array.
	     */
	    public Particle[] particles = null;
	    public Random particleRandom = new Random();
	    public Random randomGen = new Random();
	    
	    Bitmap animFrame1;
	    Bitmap animFrame2;
	    Bitmap animFrame3;
	    Bitmap animFrame4;
	    Bitmap animFrame5;
	    Bitmap animFrame6;
	    Bitmap animFrame7;
	    Bitmap animFrame8;
	    Bitmap animFrame9;
	    Bitmap animFrame10;
	    Bitmap animFrame11;
	    Bitmap kiss1;
	    Bitmap kiss2;
	    Bitmap kiss3;
	    Bitmap kiss4;
	    Bitmap kiss5;
	    Bitmap kiss6;
	    Bitmap animFrame17;
	    Bitmap animFrame18;
	    Bitmap animFrame19;
	    Bitmap animFrame20;
	    public Context mContext = null;
	    
	    /**
	     * setBackground serves two uses: Color.parseColor reads it for the fill, and it is
	     * compared with bg31 to bg326 to pick the background image. cube_shape equal to Enable
	     * switches drawForeground to its frame-driven branch.
	     */
	    String setBackground;
	    String setClock;
	    String cube_shape;
	    String ownkiss;
	    String set_kiss;
	    String set_needle;
	    String set_Ulang;
	    
	    String set_sound;
	    String Name;
	    Random rnd = new Random();
	    
	    
	    /**
	     * Decodes every image up front and sets the starting state; exceptions in the first two
	     * decode blocks are swallowed, leaving the fields that were not yet reached null, while
	     * the decodes after them are not wrapped.
	     */
	    HuntEngine() {
	    	super();

	    	try{
	    		this.secondHand = BitmapFactory.decodeResource(getResources(), R.drawable.s1 );       
	    		this.minuteHand = BitmapFactory.decodeResource(getResources(), R.drawable.m8 );
	    		this.hourHand = BitmapFactory.decodeResource(getResources(), R.drawable.h8 );
	    		// The face and its layers start as c1; the settings load at the end of this
	    		// constructor may replace them.
	    		this.clockFace = BitmapFactory.decodeResource(getResources(), R.drawable.c1 );
	    	
	    	
	    	this.faceLayer1 = BitmapFactory.decodeResource(getResources(), R.drawable.c1 );
	    	this.faceLayer2 = BitmapFactory.decodeResource(getResources(), R.drawable.c1 );
	    	this.faceLayer3 = BitmapFactory.decodeResource(getResources(), R.drawable.c1 );
	    	this.faceLayer4 = BitmapFactory.decodeResource(getResources(), R.drawable.c1 );
	    	} catch(Exception e){}
	    	
	    	
	    	try {
	    	this.cloudBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.x );
	    	// If decoding the cloud image throws, these arrays are never created and stay null.
	    	this.lipsFrames = new Bitmap[10];
	    	this.lipsFrames[0] = BitmapFactory.decodeResource(getResources(), R.drawable.b1 );
	    	this.lipsFrames[1] = BitmapFactory.decodeResource(getResources(), R.drawable.b2 );
	    	this.lipsFrames[2] = BitmapFactory.decodeResource(getResources(), R.drawable.b3 );
	    	this.lipsFrames[3] = BitmapFactory.decodeResource(getResources(), R.drawable.b4 );
	    	this.lipsFrames[4] = BitmapFactory.decodeResource(getResources(), R.drawable.b4 );
	    	this.lipsFrames[5] = BitmapFactory.decodeResource(getResources(), R.drawable.b1 );
	    	this.lipsFrames[6] = BitmapFactory.decodeResource(getResources(), R.drawable.b1 );
	    	this.lipsFrames[7] = BitmapFactory.decodeResource(getResources(), R.drawable.b2 );
	    	this.lipsFrames[8] = BitmapFactory.decodeResource(getResources(), R.drawable.b3 );
	    	this.lipsFrames[9] = BitmapFactory.decodeResource(getResources(), R.drawable.b4 );
	    	
	    	
	    	this.butterflyFrames = new Bitmap[10];
	    	this.butterflyFrames[0] = BitmapFactory.decodeResource(getResources(), R.drawable.butterfly1 );
	    	this.butterflyFrames[1] = BitmapFactory.decodeResource(getResources(), R.drawable.butterfly2 );
	    	this.butterflyFrames[2] = BitmapFactory.decodeResource(getResources(), R.drawable.butterfly3 );
	    	this.butterflyFrames[3] = BitmapFactory.decodeResource(getResources(), R.drawable.butterfly4 );
	    	this.butterflyFrames[4] = BitmapFactory.decodeResource(getResources(), R.drawable.butterfly1 );
	    	this.butterflyFrames[5] = BitmapFactory.decodeResource(getResources(), R.drawable.butterfly2 );
	    	this.butterflyFrames[6] = BitmapFactory.decodeResource(getResources(), R.drawable.butterfly2 );
	    	this.butterflyFrames[7] = BitmapFactory.decodeResource(getResources(), R.drawable.butterfly3 );
	    	this.butterflyFrames[8] = BitmapFactory.decodeResource(getResources(), R.drawable.butterfly4 );
	    	this.butterflyFrames[9] = BitmapFactory.decodeResource(getResources(), R.drawable.butterfly1 );
	    	
	    	this.heartFrames = new Bitmap[10];
	    	this.heartFrames[0] = BitmapFactory.decodeResource(getResources(), R.drawable.r1);
	    	this.heartFrames[1] = BitmapFactory.decodeResource(getResources(), R.drawable.r2);
	    	this.heartFrames[2] = BitmapFactory.decodeResource(getResources(), R.drawable.r2);
	    	this.heartFrames[3] = BitmapFactory.decodeResource(getResources(), R.drawable.r2);
	    	this.heartFrames[4] = BitmapFactory.decodeResource(getResources(), R.drawable.r3);
	    	this.heartFrames[5] = BitmapFactory.decodeResource(getResources(), R.drawable.r3);
	    	this.heartFrames[6] = BitmapFactory.decodeResource(getResources(), R.drawable.r3);
	    	this.heartFrames[7] = BitmapFactory.decodeResource(getResources(), R.drawable.r1);
	    	this.heartFrames[8] = BitmapFactory.decodeResource(getResources(), R.drawable.r1);
	    	this.heartFrames[9] = BitmapFactory.decodeResource(getResources(), R.drawable.r1);
	    	
	    	} catch(Exception e){}

	    	// Starting values; onSharedPreferenceChanged, called at the end of this constructor,
	    	// replaces each one unless its guard skips the copy, which happens when a stored
	    	// string is empty.
	    	setBackground = "#FF0000";
	    	setClock = "hi";
	    	cube_shape = "lips12";
	    	ownkiss = "no";
	    	set_kiss = "no";
	    	set_needle = "no";
	    	set_Ulang = "no";
	    	
	    	set_sound = "kiss";  ///// Sound
	    	Name = "Dear"; //// Name
	    	
	    	rnd = new Random();
	    	pointerX = 150;

		    flyX1 = -150;
		    flyX2 = -150;
		    flyX3 = -150;
		    flyX4 = -150;
		    flyX5 = -150;
		    flyX6 = -150;
		    flyX7 = -150;
		    flyX8 = -150;
		    flyX9 = -150;
		    flyX10 = -150;
		    flyX11 = -150;
		    flyState = 0;


		    pointerY = 150;

		    flyY1 = -150;
		    flyY2 = -150;
		    flyY3 = -150;
		    flyY4 = -150;
		    flyY5 = -150;
		    flyY6 = -150;
		    flyY7 = -150;
		    flyY8 = -150;
		    flyY9 = -150;
		    flyY10 = -150;
		    flyY11 = -150;
		    flyPhase = 0;

	    	backgroundReady=0;
	    	
	    	// Width and height are still 0 here, so this bitmap stays at its native size until the
	    	// first frame after onSurfaceChanged rescales it.
	    	background = BitmapFactory.decodeResource(getResources(), R.drawable.n1 );
		    	
	    	slot1 = 0;
	    	slot2 = 0;
	    	slot3 = 0;
	    	slot4 = 0;
	    	slot5 = 0;
	    	slot6 = 0;
	    	slot7 = 0;
	    	slot8 = 0;
	    	slot9= 0;
	    	slot10= 0;
	    	slot11= 0;
	    	slot12= 0;
	    	slot13= 0;
	    	slot14= 0;
	    	slot15= 0;
	    	slot16= 0;
	    	slot17= 0;
	    	slot18= 0;
	    	slot19= 0;
	    	slot20= 0;
	    	slot21= 0;
	    	slot22= 0;
	    	slot23= 0;
	    	slot24= 0;
	    	slot25= 0;
	    	slot26= 0;
	    	slot27= 0;
	    	slot28= 0;
	    	slot29= 0;
	    	slot30= 0;
	    	
	    	animFrame1 = BitmapFactory.decodeResource(getResources(), R.drawable.b1 );
	    	animFrame2 = BitmapFactory.decodeResource(getResources(), R.drawable.r1 );
	    	animFrame3 = BitmapFactory.decodeResource(getResources(), R.drawable.r2 );
	    	animFrame4 = BitmapFactory.decodeResource(getResources(), R.drawable.r3 );

	    	animFrame5 = BitmapFactory.decodeResource(getResources(), R.drawable.r1 );
	    	animFrame6 = BitmapFactory.decodeResource(getResources(), R.drawable.r2 );
	    	animFrame7 = BitmapFactory.decodeResource(getResources(), R.drawable.r3 );

	    	animFrame8 = BitmapFactory.decodeResource(getResources(), R.drawable.r1 );
	    	animFrame9 = BitmapFactory.decodeResource(getResources(), R.drawable.r2 );
	    	animFrame10 = BitmapFactory.decodeResource(getResources(), R.drawable.r3 );
	    	animFrame11 = BitmapFactory.decodeResource(getResources(), R.drawable.r1 );
	    	
	    	// kiss1 to kiss6 are the six images drawForeground cycles through at the touch point,
	    	// selected by tick11.
	    	kiss1 = BitmapFactory.decodeResource(getResources(), R.drawable.r1 );
	    	kiss2 = BitmapFactory.decodeResource(getResources(), R.drawable.r2 );
	    	kiss3 = BitmapFactory.decodeResource(getResources(), R.drawable.r3 );
	    	kiss4 = BitmapFactory.decodeResource(getResources(), R.drawable.r3 );
	    	kiss5 = BitmapFactory.decodeResource(getResources(), R.drawable.r1 );
	    	kiss6 = BitmapFactory.decodeResource(getResources(), R.drawable.r2 );
	    	animFrame17 = BitmapFactory.decodeResource(getResources(), R.drawable.r3 );
	    	animFrame18 = BitmapFactory.decodeResource(getResources(), R.drawable.r1 );
	    	animFrame19 = BitmapFactory.decodeResource(getResources(), R.drawable.r1 );
	    	animFrame20 = BitmapFactory.decodeResource(getResources(), R.drawable.r2 );
	        final Paint p = linePaint;
	        p.setColor(Color.WHITE);
	        p.setAntiAlias(true);
	        p.setStrokeWidth(2);
	        p.setStrokeCap(Paint.Cap.ROUND);
	        p.setStyle(Paint.Style.STROKE);
	        startTime = SystemClock.elapsedRealtime();
	        
	        // The engine itself is the listener, so later edits to these settings call
	        // onSharedPreferenceChanged.
	        settings = HuntWallpaper.this.getSharedPreferences("cube2settings", Context.MODE_PRIVATE);
	        settings.registerOnSharedPreferenceChangeListener(this);
        	// Passing a null key loads every setting at once; the listener ignores the key and
        	// rereads all values, so the same call serves the first load and any later single
        	// change.
        	onSharedPreferenceChanged(settings, null);  
        					
	    }

	    /**
	     * Rereads every setting on each change regardless of key, then decodes the clock images
	     * and hands, the background, and finally reloads the cube model. The clock group and the
	     * background group each run inside their own try that swallows exceptions, so an exception
	     * skips the rest of that group but the later groups still run.
	     */
	    @Override
	    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
	              
	    	// Defaults apply only when a key has never been stored; a stored empty string comes
	    	// back empty and is then filtered by the length checks below.
	    	String storedShape = sharedPreferences.getString("cube2_shape", "lipsch1");
	    	String storedBackground = sharedPreferences.getString("set_background", "back31");
	    	String storedClock = sharedPreferences.getString("set_clock", "clock31");
	    	String storedSound = sharedPreferences.getString("set_sound", "Mute");
	    	String storedOwnKiss = sharedPreferences.getString("ownkiss", "cube");
	    	String storedName = sharedPreferences.getString("name", "Darling");
	    	
	    	// The test is on the current field, not on storedBackground. An empty stored string is
	    	// therefore still copied in. Once setBackground is empty, this guard and the color fills
	    	// in drawBackground and drawForeground are skipped on every later change.
	    	if ((this.setBackground.length() > 0))
	    	{
	    		this.setBackground = storedBackground;		
	    	}
	    	
	    	{
	    		// setClock is copied with no check, so an empty stored value is kept and then
	    		// matches none of the clock names below.
	    		this.setClock = storedClock;		
	    	}
	    	
	    	// Like setBackground, this tests the current field rather than the stored value, so
	    	// once set_sound is empty it is never updated again.
	    	if ((this.set_sound.length() > 0))	    		
	    	{
	    		this.set_sound = storedSound;		
	    	}
	    	
	    	// These three test the stored string, so an empty stored value keeps the previous one.
	    	if ((storedShape.length() > 0))	    		
	    	{
	    		this.cube_shape = storedShape;		
	    	}
	    	
	    	if ((storedOwnKiss.length() > 0))	    		
	    	{
	    		this.ownkiss = storedOwnKiss;		
	    	}
	    	
	    	
	    	if ((storedName.length() > 0))
	    	{
	    		this.Name = storedName;		
	    	}
	    	// Forces drawForeground to rescale the background, which may be replaced just below.
	    	backgroundReady=0;
	    	
 		try {
	    	// The names are tested one by one without else, but they are all distinct, so at most
	    	// one branch decodes; an unknown name leaves the current clock images untouched. For
	    	// example clock33 gives the c3 face with the m3, h3 and s3 hands.
	    	if (setClock.equals("clock31"))
	    	{
	    		this.clockFace = BitmapFactory.decodeResource(getResources(), R.drawable.c1 );
	    		this.faceLayer1 = BitmapFactory.decodeResource(getResources(), R.drawable.c1 );
		    	this.faceLayer2 = BitmapFactory.decodeResource(getResources(), R.drawable.c1 );
		    	this.faceLayer3 = BitmapFactory.decodeResource(getResources(), R.drawable.c1 );
		    	this.faceLayer4 = BitmapFactory.decodeResource(getResources(), R.drawable.c1 );
	    		this.minuteHand = BitmapFactory.decodeResource(getResources(), R.drawable.m8 );
	    		this.hourHand = BitmapFactory.decodeResource(getResources(), R.drawable.h8 );
	    		this.secondHand = BitmapFactory.decodeResource(getResources(), R.drawable.s8 );	    		
	    	}
	    	
	    	if (setClock.equals("clock32"))	    		
	    	{
	    		this.clockFace = BitmapFactory.decodeResource(getResources(), R.drawable.c2);
	    		this.faceLayer1 = BitmapFactory.decodeResource(getResources(), R.drawable.c2 );
		    	this.faceLayer2 = BitmapFactory.decodeResource(getResources(), R.drawable.c2 );
		    	this.faceLayer3 = BitmapFactory.decodeResource(getResources(), R.drawable.c2 );
		    	this.faceLayer4 = BitmapFactory.decodeResource(getResources(), R.drawable.c2 );
	    		this.minuteHand = BitmapFactory.decodeResource(getResources(), R.drawable.m8 );
	    		this.hourHand = BitmapFactory.decodeResource(getResources(), R.drawable.h8 );
	    		this.secondHand = BitmapFactory.decodeResource(getResources(), R.drawable.s8 );	    		
	    	}
	    	if (setClock.equals("clock33")) 
	    	{
	    		this.clockFace = BitmapFactory.decodeResource(getResources(), R.drawable.c3 );
	    		this.faceLayer1 = BitmapFactory.decodeResource(getResources(), R.drawable.c3 );
		    	this.faceLayer2 = BitmapFactory.decodeResource(getResources(), R.drawable.c3 );
		    	this.faceLayer3 = BitmapFactory.decodeResource(getResources(), R.drawable.c3 );
		    	this.faceLayer4 = BitmapFactory.decodeResource(getResources(), R.drawable.c3 );
	    		this.minuteHand = BitmapFactory.decodeResource(getResources(), R.drawable.m3 );
	    		this.hourHand = BitmapFactory.decodeResource(getResources(), R.drawable.h3 );
	    		this.secondHand = BitmapFactory.decodeResource(getResources(), R.drawable.s3 );    		
	    	}
	    	if (setClock.equals("clock34")) 
	    	{
	    		this.clockFace = BitmapFactory.decodeResource(getResources(), R.drawable.c4 );
	    		this.faceLayer1 = BitmapFactory.decodeResource(getResources(), R.drawable.c4 );
		    	this.faceLayer2 = BitmapFactory.decodeResource(getResources(), R.drawable.c4 );
		    	this.faceLayer3 = BitmapFactory.decodeResource(getResources(), R.drawable.c4 );
		    	this.faceLayer4 = BitmapFactory.decodeResource(getResources(), R.drawable.c4 );
	    		this.minuteHand = BitmapFactory.decodeResource(getResources(), R.drawable.m8 );
	    		this.hourHand = BitmapFactory.decodeResource(getResources(), R.drawable.h8 );
	    		this.secondHand = BitmapFactory.decodeResource(getResources(), R.drawable.s8 );    		
	    	}
	    	if (setClock.equals("clock35")) 
	    	{
	    		this.clockFace = BitmapFactory.decodeResource(getResources(), R.drawable.c5 );
	    		this.faceLayer1 = BitmapFactory.decodeResource(getResources(), R.drawable.c5 );
		    	this.faceLayer2 = BitmapFactory.decodeResource(getResources(), R.drawable.c5 );
		    	this.faceLayer3 = BitmapFactory.decodeResource(getResources(), R.drawable.c5 );
		    	this.faceLayer4 = BitmapFactory.decodeResource(getResources(), R.drawable.c5 );
	    		this.minuteHand = BitmapFactory.decodeResource(getResources(), R.drawable.m5 );
	    		this.hourHand = BitmapFactory.decodeResource(getResources(), R.drawable.h5 );
	    		this.secondHand = BitmapFactory.decodeResource(getResources(), R.drawable.s5 );    		
	    	}
	    	if (setClock.equals("clock36")) 
	    	{
	    		this.clockFace = BitmapFactory.decodeResource(getResources(), R.drawable.c6 );
	    		this.faceLayer1 = BitmapFactory.decodeResource(getResources(), R.drawable.c6 );
		    	this.faceLayer2 = BitmapFactory.decodeResource(getResources(), R.drawable.c6 );
		    	this.faceLayer3 = BitmapFactory.decodeResource(getResources(), R.drawable.c6 );
		    	this.faceLayer4 = BitmapFactory.decodeResource(getResources(), R.drawable.c6 );
	    		this.minuteHand = BitmapFactory.decodeResource(getResources(), R.drawable.m8 );
	    		this.hourHand = BitmapFactory.decodeResource(getResources(), R.drawable.h8 );
	    		this.secondHand = BitmapFactory.decodeResource(getResources(), R.drawable.s8 );    		
	    	}
	    	if (setClock.equals("clock37")) 
	    	{
	    		this.clockFace = BitmapFactory.decodeResource(getResources(), R.drawable.c7 );
	    		this.faceLayer1 = BitmapFactory.decodeResource(getResources(), R.drawable.c7 );
		    	this.faceLayer2 = BitmapFactory.decodeResource(getResources(), R.drawable.c7 );
		    	this.faceLayer3 = BitmapFactory.decodeResource(getResources(), R.drawable.c7 );
		    	this.faceLayer4 = BitmapFactory.decodeResource(getResources(), R.drawable.c7 );
	    		this.minuteHand = BitmapFactory.decodeResource(getResources(), R.drawable.m6 );
	    		this.hourHand = BitmapFactory.decodeResource(getResources(), R.drawable.h6 );
	    		this.secondHand = BitmapFactory.decodeResource(getResources(), R.drawable.s6 );   		
	    	}
	    	if (setClock.equals("clock38")) 
	    	{
	    		this.clockFace = BitmapFactory.decodeResource(getResources(), R.drawable.c8 );
	    		this.faceLayer1 = BitmapFactory.decodeResource(getResources(), R.drawable.c8 );
		    	this.faceLayer2 = BitmapFactory.decodeResource(getResources(), R.drawable.c8 );
		    	this.faceLayer3 = BitmapFactory.decodeResource(getResources(), R.drawable.c8 );
		    	this.faceLayer4 = BitmapFactory.decodeResource(getResources(), R.drawable.c8 );
	    		this.minuteHand = BitmapFactory.decodeResource(getResources(), R.drawable.m8 );
	    		this.hourHand = BitmapFactory.decodeResource(getResources(), R.drawable.h8 );
	    		this.secondHand = BitmapFactory.decodeResource(getResources(), R.drawable.s8 );    		
	    	}
	    	
	    	if (setClock.equals("clock39")) 
	    	{
	    		this.clockFace = BitmapFactory.decodeResource(getResources(), R.drawable.c9 );	    		
	    		this.minuteHand = BitmapFactory.decodeResource(getResources(), R.drawable.m6 );
	    		this.hourHand = BitmapFactory.decodeResource(getResources(), R.drawable.h6 );
	    		this.secondHand = BitmapFactory.decodeResource(getResources(), R.drawable.s6 );
	    		this.faceLayer1 = BitmapFactory.decodeResource(getResources(), R.drawable.c9 );
			    this.faceLayer2 = BitmapFactory.decodeResource(getResources(), R.drawable.c9 );
			    this.faceLayer3 = BitmapFactory.decodeResource(getResources(), R.drawable.c9 );
			    this.faceLayer4 = BitmapFactory.decodeResource(getResources(), R.drawable.c9 );
			}
	    	
			if (setClock.equals("clock310")) 
	    	{
	    		this.clockFace = BitmapFactory.decodeResource(getResources(), R.drawable.c10 );	    		
	    		this.minuteHand = BitmapFactory.decodeResource(getResources(), R.drawable.m8 );
	    		this.hourHand = BitmapFactory.decodeResource(getResources(), R.drawable.h8 );
	    		this.secondHand = BitmapFactory.decodeResource(getResources(), R.drawable.s8 );
	    		this.faceLayer1 = BitmapFactory.decodeResource(getResources(), R.drawable.c10 );
			    this.faceLayer2 = BitmapFactory.decodeResource(getResources(), R.drawable.c10 );
			    this.faceLayer3 = BitmapFactory.decodeResource(getResources(), R.drawable.c10 );
			    this.faceLayer4 = BitmapFactory.decodeResource(getResources(), R.drawable.c10 );
			}
			
	    	
			if (setClock.equals("clock311")) 
	    	{
	    		this.clockFace = BitmapFactory.decodeResource(getResources(), R.drawable.c11 );	    		
	    		this.minuteHand = BitmapFactory.decodeResource(getResources(), R.drawable.m8 );
	    		this.hourHand = BitmapFactory.decodeResource(getResources(), R.drawable.h8 );
	    		this.secondHand = BitmapFactory.decodeResource(getResources(), R.drawable.s8 );
	    		this.faceLayer1 = BitmapFactory.decodeResource(getResources(), R.drawable.c11 );
			    this.faceLayer2 = BitmapFactory.decodeResource(getResources(), R.drawable.c11 );
			    this.faceLayer3 = BitmapFactory.decodeResource(getResources(), R.drawable.c11 );
			    this.faceLayer4 = BitmapFactory.decodeResource(getResources(), R.drawable.c11 );
			}
	    	
	    	
	    	if (setClock.equals("clock312")) 
	    	{
	    		this.clockFace = BitmapFactory.decodeResource(getResources(), R.drawable.c12 );    		
	    		this.minuteHand = BitmapFactory.decodeResource(getResources(), R.drawable.m8 );
	    		this.hourHand = BitmapFactory.decodeResource(getResources(), R.drawable.h8 );
	    		this.secondHand = BitmapFactory.decodeResource(getResources(), R.drawable.s8 );
	    		this.faceLayer1 = BitmapFactory.decodeResource(getResources(), R.drawable.c12 );
			    this.faceLayer2 = BitmapFactory.decodeResource(getResources(), R.drawable.c12 );
			    this.faceLayer3 = BitmapFactory.decodeResource(getResources(), R.drawable.c12 );
			    this.faceLayer4 = BitmapFactory.decodeResource(getResources(), R.drawable.c12 );
			}
			
	    	if (setClock.equals("clock313")) 
	    	{
	    		this.clockFace = BitmapFactory.decodeResource(getResources(), R.drawable.c13 );    		
	    		this.minuteHand = BitmapFactory.decodeResource(getResources(), R.drawable.m3 );
	    		this.hourHand = BitmapFactory.decodeResource(getResources(), R.drawable.h3 );
	    		this.secondHand = BitmapFactory.decodeResource(getResources(), R.drawable.s3 );
	    		this.faceLayer1 = BitmapFactory.decodeResource(getResources(), R.drawable.c13 );
			    this.faceLayer2 = BitmapFactory.decodeResource(getResources(), R.drawable.c13 );
			    this.faceLayer3 = BitmapFactory.decodeResource(getResources(), R.drawable.c13 );
			    this.faceLayer4 = BitmapFactory.decodeResource(getResources(), R.drawable.c13 );
			}
	    	
		
	    	if (setClock.equals("clock314")) 
	    	{
	    		this.clockFace = BitmapFactory.decodeResource(getResources(), R.drawable.c14 );    		
	    		this.minuteHand = BitmapFactory.decodeResource(getResources(), R.drawable.m8 );
	    		this.hourHand = BitmapFactory.decodeResource(getResources(), R.drawable.h8 );
	    		this.secondHand = BitmapFactory.decodeResource(getResources(), R.drawable.s8 );
	    		this.faceLayer1 = BitmapFactory.decodeResource(getResources(), R.drawable.c14 );
			    this.faceLayer2 = BitmapFactory.decodeResource(getResources(), R.drawable.c14 );
			    this.faceLayer3 = BitmapFactory.decodeResource(getResources(), R.drawable.c14 );
			    this.faceLayer4 = BitmapFactory.decodeResource(getResources(), R.drawable.c14 );
			}
	    	
			if (setClock.equals("clock315")) 
	    	{
	    		this.clockFace = BitmapFactory.decodeResource(getResources(), R.drawable.c15 );    		
	    		this.minuteHand = BitmapFactory.decodeResource(getResources(), R.drawable.m5 );
	    		this.hourHand = BitmapFactory.decodeResource(getResources(), R.drawable.h5 );
	    		this.secondHand = BitmapFactory.decodeResource(getResources(), R.drawable.s5 );
	    		this.faceLayer1 = BitmapFactory.decodeResource(getResources(), R.drawable.c15 );
			    this.faceLayer2 = BitmapFactory.decodeResource(getResources(), R.drawable.c15 );
			    this.faceLayer3 = BitmapFactory.decodeResource(getResources(), R.drawable.c15 );
			    this.faceLayer4 = BitmapFactory.decodeResource(getResources(), R.drawable.c15 );
			}
			
	    	if (setClock.equals("clock316")) 
	    	{
	    		this.clockFace = BitmapFactory.decodeResource(getResources(), R.drawable.c16 );    		
	    		this.minuteHand = BitmapFactory.decodeResource(getResources(), R.drawable.m8 );
	    		this.hourHand = BitmapFactory.decodeResource(getResources(), R.drawable.h8 );
	    		this.secondHand = BitmapFactory.decodeResource(getResources(), R.drawable.s8 );
	    		this.faceLayer1 = BitmapFactory.decodeResource(getResources(), R.drawable.c16 );
			    this.faceLayer2 = BitmapFactory.decodeResource(getResources(), R.drawable.c16 );
			    this.faceLayer3 = BitmapFactory.decodeResource(getResources(), R.drawable.c16 );
			    this.faceLayer4 = BitmapFactory.decodeResource(getResources(), R.drawable.c16 );
			}
			
	    	if (setClock.equals("clock317")) 
	    	{
	    		this.clockFace = BitmapFactory.decodeResource(getResources(), R.drawable.c17 );    		
	    		this.minuteHand = BitmapFactory.decodeResource(getResources(), R.drawable.m6 );
	    		this.hourHand = BitmapFactory.decodeResource(getResources(), R.drawable.h6 );
	    		this.secondHand = BitmapFactory.decodeResource(getResources(), R.drawable.s6 );
	    		this.faceLayer1 = BitmapFactory.decodeResource(getResources(), R.drawable.c17 );
			    this.faceLayer2 = BitmapFactory.decodeResource(getResources(), R.drawable.c17 );
			    this.faceLayer3 = BitmapFactory.decodeResource(getResources(), R.drawable.c17 );
			    this.faceLayer4 = BitmapFactory.decodeResource(getResources(), R.drawable.c17 );
			}
			
	    	if (setClock.equals("clock318")) 
	    	{
	    		this.clockFace = BitmapFactory.decodeResource(getResources(), R.drawable.c18 );  		
	    		this.minuteHand = BitmapFactory.decodeResource(getResources(), R.drawable.m8 );
	    		this.hourHand = BitmapFactory.decodeResource(getResources(), R.drawable.h8 );
	    		this.secondHand = BitmapFactory.decodeResource(getResources(), R.drawable.s8 );
	    		this.faceLayer1 = BitmapFactory.decodeResource(getResources(), R.drawable.c18 );
			    this.faceLayer2 = BitmapFactory.decodeResource(getResources(), R.drawable.c18 );
			    this.faceLayer3 = BitmapFactory.decodeResource(getResources(), R.drawable.c18 );
			    this.faceLayer4 = BitmapFactory.decodeResource(getResources(), R.drawable.c18 );
			}
			
	    	if (setClock.equals("clock319")) 
	    	{
	    		this.clockFace = BitmapFactory.decodeResource(getResources(), R.drawable.c19 );    		
	    		this.minuteHand = BitmapFactory.decodeResource(getResources(), R.drawable.m6 );
	    		this.hourHand = BitmapFactory.decodeResource(getResources(), R.drawable.h6 );
	    		this.secondHand = BitmapFactory.decodeResource(getResources(), R.drawable.s6 );
	    		this.faceLayer1 = BitmapFactory.decodeResource(getResources(), R.drawable.c19 );
			    this.faceLayer2 = BitmapFactory.decodeResource(getResources(), R.drawable.c19 );
			    this.faceLayer3 = BitmapFactory.decodeResource(getResources(), R.drawable.c19 );
			    this.faceLayer4 = BitmapFactory.decodeResource(getResources(), R.drawable.c19 );
			}
			
	    	if (setClock.equals("clock320")) 
	    	{
	    		this.clockFace = BitmapFactory.decodeResource(getResources(), R.drawable.c20 );   		
	    		this.minuteHand = BitmapFactory.decodeResource(getResources(), R.drawable.m8 );
	    		this.hourHand = BitmapFactory.decodeResource(getResources(), R.drawable.h8 );
	    		this.secondHand = BitmapFactory.decodeResource(getResources(), R.drawable.s8 );
	    		this.faceLayer1 = BitmapFactory.decodeResource(getResources(), R.drawable.c20 );
			    this.faceLayer2 = BitmapFactory.decodeResource(getResources(), R.drawable.c20 );
			    this.faceLayer3 = BitmapFactory.decodeResource(getResources(), R.drawable.c20 );
			    this.faceLayer4 = BitmapFactory.decodeResource(getResources(), R.drawable.c20 );
			}
	    		    	
	    	// These run for every clock setting: faceLayer4 becomes c31 and all three hands are
	    	// replaced, so the needle setting, not the clock setting, decides which hands are
	    	// drawn.
	    	this.faceLayer4 = BitmapFactory.decodeResource(getResources(), R.drawable.c31 );
	    	this.minuteHand = BitmapFactory.decodeResource(getResources(), R.drawable.mmm1 );
	    	this.hourHand = BitmapFactory.decodeResource(getResources(), R.drawable.hhh1 );
	    	this.secondHand = BitmapFactory.decodeResource(getResources(), R.drawable.s4 );
	    	// An unknown needle name keeps the mmm1, hhh1 and s4 set just above, while needle1
	    	// swaps only the second hand to sss1.
	    	String needle = sharedPreferences.getString("set_needle", "needle1");		
	    	
	    	if (needle.equals("needle1"))
	    	{
	    		this.minuteHand = BitmapFactory.decodeResource(getResources(), R.drawable.mmm1 );
	    		this.hourHand = BitmapFactory.decodeResource(getResources(), R.drawable.hhh1 );
	    		this.secondHand = BitmapFactory.decodeResource(getResources(), R.drawable.sss1 );	    		
	    	}
	    	
	    	if (needle.equals("needle2"))	    		
	    	{
	    		this.minuteHand = BitmapFactory.decodeResource(getResources(), R.drawable.mm2 );
	    		this.hourHand = BitmapFactory.decodeResource(getResources(), R.drawable.hh2 );
	    		this.secondHand = BitmapFactory.decodeResource(getResources(), R.drawable.ss2 );    		
	    	} 
	    	
	    	if (needle.equals("needle3")) 
	    	{
	    		this.minuteHand = BitmapFactory.decodeResource(getResources(), R.drawable.mmm3 );
	    		this.hourHand = BitmapFactory.decodeResource(getResources(), R.drawable.hhh3 );
	    		this.secondHand = BitmapFactory.decodeResource(getResources(), R.drawable.s4 );   		
	    	}
	    		    		    	
	    	if (needle.equals("needle4")) 
	    	{
	    		this.minuteHand = BitmapFactory.decodeResource(getResources(), R.drawable.nnn4 );
	    		this.hourHand = BitmapFactory.decodeResource(getResources(), R.drawable.hhh4 );
	    		this.secondHand = BitmapFactory.decodeResource(getResources(), R.drawable.sss1 );	    		
	    	}
	    	
	   	} catch(Exception e){}
  	
		try {

	    	// Only the names bg31 to bg326 select an image; any other value keeps the current
	    	// background bitmap.
	    	if (this.setBackground.length() > 0)
	    	{
            	if (this.setBackground.equals("bg31"))
            	{
            		this.background = BitmapFactory.decodeResource(getResources(), R.drawable.n1 );
            		// width*4/4 equals width for any surface size that does not overflow, so 1080
            		// becomes 4320 and back to 1080. createScaledBitmap throws when a size is 0,
            		// as during the call from the constructor, and the catch then leaves the
            		// freshly decoded bitmap at its native size.
            		this.background = Bitmap.createScaledBitmap(this.background, width*4 / 4, height*4 / 4, true);
		        	
            	}
            	if (this.setBackground.equals("bg32"))
            	{
            		this.background = BitmapFactory.decodeResource(getResources(), R.drawable.n2 );
            		this.background = Bitmap.createScaledBitmap(this.background, width*4 / 4, height*4 / 4, true);
		        	
            	}
            	
              	if (this.setBackground.equals("bg33"))
            	{
            		this.background = BitmapFactory.decodeResource(getResources(), R.drawable.n3 );
            		this.background = Bitmap.createScaledBitmap(this.background, width*4 / 4, height*4 / 4, true);
		        	
            	}
            	
              	if (this.setBackground.equals("bg34"))
            	{
            		this.background = BitmapFactory.decodeResource(getResources(), R.drawable.n4 );
            		this.background = Bitmap.createScaledBitmap(this.background, width*4 / 4, height*4 / 4, true);
		        	
            	}
            	
              	if (this.setBackground.equals("bg35"))
            	{
            		this.background = BitmapFactory.decodeResource(getResources(), R.drawable.n5 );
            		this.background = Bitmap.createScaledBitmap(this.background, width*4 / 4, height*4 / 4, true);
		        	
            	}
              	
              	if (this.setBackground.equals("bg36"))
            	{
            		this.background = BitmapFactory.decodeResource(getResources(), R.drawable.n6 );
            		this.background = Bitmap.createScaledBitmap(this.background, width*4 / 4, height*4 / 4, true);
		        	
            	}
              	
              	if (this.setBackground.equals("bg37"))
            	{
            		this.background = BitmapFactory.decodeResource(getResources(), R.drawable.n7 );
            		this.background = Bitmap.createScaledBitmap(this.background, width*4 / 4, height*4 / 4, true);
		        	
            	}
              	
              	if (this.setBackground.equals("bg38"))
            	{
            		this.background = BitmapFactory.decodeResource(getResources(), R.drawable.n8 );
            		this.background = Bitmap.createScaledBitmap(this.background, width*4 / 4, height*4 / 4, true);
		        	
            	}
              	
              	if (this.setBackground.equals("bg39"))
            	{
            		this.background = BitmapFactory.decodeResource(getResources(), R.drawable.n9 );
            		this.background = Bitmap.createScaledBitmap(this.background, width*4 / 4, height*4 / 4, true);
		        	
            	}
              	if (this.setBackground.equals("bg310"))
            	{
            		this.background = BitmapFactory.decodeResource(getResources(), R.drawable.n10 );
            		this.background = Bitmap.createScaledBitmap(this.background, width*4 / 4, height*4 / 4, true);
		        	
            	}
              	
              	if (this.setBackground.equals("bg311"))
            	{
            		this.background = BitmapFactory.decodeResource(getResources(), R.drawable.n11 );
            		this.background = Bitmap.createScaledBitmap(this.background, width*4 / 4, height*4 / 4, true);
		        	
            	}
              	
              	if (this.setBackground.equals("bg312"))
            	{
            		this.background = BitmapFactory.decodeResource(getResources(), R.drawable.n12 );
            		this.background = Bitmap.createScaledBitmap(this.background, width*4 / 4, height*4 / 4, true);
		        	
            	}
              	
              	if (this.setBackground.equals("bg313"))
            	{
            		this.background = BitmapFactory.decodeResource(getResources(), R.drawable.n13 );
            		this.background = Bitmap.createScaledBitmap(this.background, width*4 / 4, height*4 / 4, true);
		        	
            	}
              	
              	if (this.setBackground.equals("bg314"))
            	{
            		this.background = BitmapFactory.decodeResource(getResources(), R.drawable.n14 );
            		this.background = Bitmap.createScaledBitmap(this.background, width*4 / 4, height*4 / 4, true);
		        	
            	}
              	
              	if (this.setBackground.equals("bg315"))
            	{
            		this.background = BitmapFactory.decodeResource(getResources(), R.drawable.n15 );
            		this.background = Bitmap.createScaledBitmap(this.background, width*4 / 4, height*4 / 4, true);
		        	
            	}
              	if (this.setBackground.equals("bg316"))
            	{
            		this.background = BitmapFactory.decodeResource(getResources(), R.drawable.n16 );
            		this.background = Bitmap.createScaledBitmap(this.background, width*4 / 4, height*4 / 4, true);
		        	
            	}
              	
              	if (this.setBackground.equals("bg317"))
            	{
            		this.background = BitmapFactory.decodeResource(getResources(), R.drawable.n17 );
            		this.background = Bitmap.createScaledBitmap(this.background, width*4 / 4, height*4 / 4, true);
		        	
            	}
              	
              	if (this.setBackground.equals("bg318"))
            	{
            		this.background = BitmapFactory.decodeResource(getResources(), R.drawable.n18 );
            		this.background = Bitmap.createScaledBitmap(this.background, width*4 / 4, height*4 / 4, true);
		        	
            	}
              	
              	if (this.setBackground.equals("bg319"))
            	{
            		this.background = BitmapFactory.decodeResource(getResources(), R.drawable.n19 );
            		this.background = Bitmap.createScaledBitmap(this.background, width*4 / 4, height*4 / 4, true);
		        	
            	}
              	
              	if (this.setBackground.equals("bg320"))
            	{
            		this.background = BitmapFactory.decodeResource(getResources(), R.drawable.n20 );
            		this.background = Bitmap.createScaledBitmap(this.background, width*4 / 4, height*4 / 4, true);
		        	
            	}
              	
              	if (this.setBackground.equals("bg321"))
            	{
            		this.background = BitmapFactory.decodeResource(getResources(), R.drawable.n21 );
            		this.background = Bitmap.createScaledBitmap(this.background, width*4 / 4, height*4 / 4, true);
		        	
            	}
              	
              	if (this.setBackground.equals("bg322"))
            	{
            		this.background = BitmapFactory.decodeResource(getResources(), R.drawable.n22 );
            		this.background = Bitmap.createScaledBitmap(this.background, width*4 / 4, height*4 / 4, true);
		        	
            	}
              	
              	if (this.setBackground.equals("bg323"))
            	{
            		this.background = BitmapFactory.decodeResource(getResources(), R.drawable.n23 );
            		this.background = Bitmap.createScaledBitmap(this.background, width*4 / 4, height*4 / 4, true);
		        	
            	}
              	
              	if (this.setBackground.equals("bg324"))
            	{
            		this.background = BitmapFactory.decodeResource(getResources(), R.drawable.n24 );
            		this.background = Bitmap.createScaledBitmap(this.background, width*4 / 4, height*4 / 4, true);
		        	
            	}
              	
              	if (this.setBackground.equals("bg325"))
            	{
            		this.background = BitmapFactory.decodeResource(getResources(), R.drawable.n25 );
            		this.background = Bitmap.createScaledBitmap(this.background, width*4 / 4, height*4 / 4, true);
		        	
            	}
              	
              	if (this.setBackground.equals("bg326"))
            	{
            		// bg326 uses the bg drawable rather than one of the n images.
            		this.background = BitmapFactory.decodeResource(getResources(), R.drawable.bg );
            		this.background = Bitmap.createScaledBitmap(this.background, width*4 / 4, height*4 / 4, true);
		        	
            	}
            	
            	this.setBackground.equals("random");
	    	}
	   	} catch(Exception e){}
    	    	     		    
			// Rebuilds the model arrays from the cube resources on every settings change,
			// replacing the arrays that rotatePoints and drawBackground read.
			loadPoints("cube"); 	            
	    }
	    
		/**
		 * Looks up two string-array resources by name, filename plus points and filename plus
		 * lines, so cube reads cubepoints and cubelines. Each point string holds three numbers
		 * split on single spaces, so 10 -5 3 becomes (10, -5, 3); two spaces in a row give an
		 * empty part that Float.valueOf rejects. An unknown name gives id 0 and getStringArray
		 * throws. A bad line entry fails after points3d and projected were already replaced.
		 */
		private void loadPoints(String filename) {
	        int pointsId = getResources().getIdentifier(filename + "points", "array", getPackageName());
	        int linesId = getResources().getIdentifier(filename + "lines", "array", getPackageName());

	        String[] coords = getResources().getStringArray(pointsId);
	        int pointCount = coords.length;
	        points3d = new Point3D[pointCount];
	        projected = new Point3D[pointCount];
	        for(int i = 0; i < pointCount; i++) {
	            points3d[i] = new Point3D();
	            projected[i] = new Point3D();
	            String[] parts = coords[i].split(" ");
	            points3d[i].coordX = Float.valueOf(parts[0]);
	            points3d[i].coordY = Float.valueOf(parts[1]);
	            points3d[i].coordZ = Float.valueOf(parts[2]);
	        }
	        String[] lineStrings = getResources().getStringArray(linesId);
	        int lineCount = lineStrings.length;
	        lines = new Edge[lineCount];
	        for(int i = 0; i < lineCount; i++) {
	            lines[i] = new Edge();
	            String[] parts = lineStrings[i].split(" ");
	            // Each line string gives two point indices, parsed without any range check against
	            // points3d.
	            lines[i].start = Integer.valueOf(parts[0]);
	            lines[i].end = Integer.valueOf(parts[1]);
	        }
	    }
	    
	    /**
	     * Creates 20 particles and spawns them at random positions inside the cached surface size;
	     * callers must set cachedWidth and cachedHeight first, since both are used as divisors and
	     * bounds.
	     */
	    void initParticles() {
	        this.particles = new Particle[20];

	        int i;
	        for(i = 0; i < this.particles.length; ++i) {
	            this.particles[i] = new Particle();
	        }

	        i = 0;
	        while(i < this.particles.length) {
	            // The random flag is passed to every spawn of this particle and also ends the
	            // loop: the first particle that draws true is the last one spawned, and the
	            // particles after it keep whatever state construction gave them.
	            boolean explicit = this.particleRandom.nextBoolean();
	            // Math.abs of nextInt() % cachedWidth keeps x within 0 to cachedWidth - 1; the
	            // first speed is 1 or 2, and the second is always 1 because nextInt(1) only
	            // returns 0.
	            this.particles[i].spawn(Math.abs(this.particleRandom.nextInt() % cachedWidth), Math.abs(this.particleRandom.nextInt() % cachedHeight), this.particleRandom.nextInt(2) + 1, this.particleRandom.nextInt(1) + 1, explicit);
	            // side is 0, 1 or 2; side 1 keeps the random position just chosen, while 0 and 2
	            // respawn the particle on the right or left edge.
	            this.particles[i].side = Math.abs(this.particleRandom.nextInt() % 3);
	            if(this.particles[i].side == 0) {
	                // Right-edge respawn in the lower half: with cachedHeight 1920 the expression
	                // is nextInt(960) + 960, giving y from 960 to 1919, and both speed arguments
	                // are negative.
	                this.particles[i].spawn(cachedWidth, Math.abs(this.particleRandom.nextInt(cachedHeight - (cachedHeight - (cachedHeight / 2))) + (cachedHeight - (cachedHeight / 2))), -Math.abs(this.particleRandom.nextInt(2) + 1), -Math.abs(this.particleRandom.nextInt(1) + 1), explicit);
	            }

	            if(this.particles[i].side == 2) {
	                // Left-edge counterpart of the side-0 case: x is 0 and the first speed
	                // argument is positive, the second negative. A cachedHeight below 2 makes
	                // nextInt's bound 0, which throws, and onSurfaceChanged swallows it.
	                this.particles[i].spawn(0, Math.abs(this.particleRandom.nextInt(cachedHeight - (cachedHeight - (cachedHeight / 2))) + (cachedHeight - (cachedHeight / 2))), Math.abs(this.particleRandom.nextInt(2) + 1), -Math.abs(this.particleRandom.nextInt(1) + 1), explicit);
	            }

	            if(explicit) {
	                break;
	            }

	            ++i;
	        }
	    }

	    @Override public void onCreate(SurfaceHolder surfaceHolder) {
	        super.onCreate(surfaceHolder);
	        // onTouchEvent receives events only after touch events are enabled here.
	        setTouchEventsEnabled(true);
	    	backgroundReady = 0;
	    }

	    @Override
	    public void onDestroy() {
	        // Removing the pending tick and detaching the listener keeps either of them from
	        // calling into the engine after it is destroyed.
	        super.onDestroy();
	        handler.removeCallbacks(frameTicker);
	        settings.unregisterOnSharedPreferenceChangeListener(this);
	    }

	    @Override
	    public void onVisibilityChanged(boolean visible) {
	        // Becoming visible rescales the background and starts the loop by drawing at once;
	        // becoming hidden only removes the pending tick, and since redraw posts a tick only
	        // while visible, no new one is queued until the engine is shown again.
	        this.visible = visible;
	        if(visible) {
	        	backgroundReady = 0;
	            redraw();
	        } else {
	            handler.removeCallbacks(frameTicker);
	        }
	    }

	    /**
	     * Records the new size, rebuilds clouds and particles for it and draws at once.
	     * cachedWidth and cachedHeight are set after initClouds and before initParticles, which
	     * divides by them; each init is wrapped so a failure still lets the frame be drawn.
	     */
	    @Override 
	    public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
	        super.onSurfaceChanged(holder, format, width, height); 
	        centerX = width/2.0f;
	        centerY = height/2.0f;

	        this.width = width;
	        this.height = height;
	        backgroundReady = 0;
	        try {
	            initClouds(); 
	        }
	        catch(Exception ex) {}

	        cachedWidth = this.width;
	        cachedHeight = this.height;
	        try {
	            initParticles(); 
	        }
	        catch(Exception ex) {}
	        
	        redraw();
	     }

	    /**
	     * Draws a bitmap centered at (x, y) and turned by degrees about its own center: the first
	     * translate puts the bitmap's center at the origin, the rotation spins it there and the
	     * last translate moves it into place. For a 40 by 200 hand at (540, 960) the corner first
	     * moves to (-20, -100). The reset matters because post operations accumulate on
	     * tempMatrix.
	     */
	    void drawRotated(Bitmap bitmap, Canvas canvas, float x, float y, int degrees) {
	    	tempMatrix.postTranslate(-bitmap.getWidth() / 2, -bitmap.getHeight() / 2);
	        tempMatrix.postRotate(degrees);
	        tempMatrix.postTranslate(x, y);
	        canvas.drawBitmap(bitmap, tempMatrix, this.bitmapPaint);
	        tempMatrix.reset();
	    }

	@Override
	    public void onSurfaceCreated(SurfaceHolder holder) {
	        super.onSurfaceCreated(holder);
	    }

	    @Override
	    public void onSurfaceDestroyed(SurfaceHolder holder) {
	        super.onSurfaceDestroyed(holder); 
	        // Clearing visible keeps a later redraw, such as one from onOffsetsChanged, from
	        // posting a new tick after the surface is gone.
	        this.visible = false;
	        handler.removeCallbacks(frameTicker);
	    }

	    /**
	     * Stores the horizontal scroll fraction and draws a frame at once; redraw removes the
	     * pending tick before posting a new one, so scrolling does not start extra loops.
	     */
	    @Override
	    public void onOffsetsChanged(float xOffset, float yOffset, 
	        float xOffsetStep, float yOffsetStep,
	        int xPixelOffset, int yPixelOffset) {
	        this.scrollOffset = xOffset;
	        redraw();
	    }

	    @Override
	    public void onTouchEvent(MotionEvent event) {
	        // Only a drag updates the touch point; ACTION_DOWN, ACTION_UP and every other action
	        // reset it to -1, so a tap without movement leaves the kiss image where it was.
	        if(event.getAction() == MotionEvent.ACTION_MOVE) { 
	            touchX = event.getX();
	            touchY = event.getY();
	        } else {
	            touchX = -1;
	            touchY = -1;
	        }
	        super.onTouchEvent(event);

	    }

	    /**
	     * Draws one frame and keeps the loop alive. If lockCanvas returns null, as when the
	     * surface is not ready, nothing is drawn but the next tick is still scheduled. The finally
	     * block posts the canvas even if drawing throws, so the surface is not left locked; the
	     * exception then propagates and the rescheduling below does not run.
	     */
	    void redraw() {
	        final SurfaceHolder holder = getSurfaceHolder();
	        final Rect frame = holder.getSurfaceFrame();
	        final int width = frame.width();
	        final int height = frame.height();
	        
	        Canvas c = null;
	        try {
	            if ((c = holder.lockCanvas()) != null) {
	                // drawScene draws with the canvas moved to the surface center and restores it,
	                // then drawForeground draws again from the top-left corner; whenever
	                // setBackground is non-empty the second pass starts with a full-canvas color
	                // fill and so covers the first.
	                drawScene(c);
	                drawForeground(c);
	            }           
	        } finally {
	            if (c != null) {
	                holder.unlockCanvasAndPost(c);
	            }
	        }
	        
	        // Reschedule the next redraw
	        handler.removeCallbacks(frameTicker);
	        if (visible) {
	            // 1000/8 is 125 ms, so about eight frames a second while visible; the tick calls
	            // redraw, which comes back here.
	            handler.postDelayed(frameTicker, 1000/8);
	        }
	    }
	    
	    
	    /**
	     * Draws one frame and advances the animation counters.
	     */
	    void drawScene(Canvas canvas) {   
	    	
	        
	    	// restore at the end undoes this translation, so the second drawForeground call in
	    	// redraw sees an untranslated canvas. During drawBackground every bitmap is shifted by
	    	// half the surface: something drawn at (0, 0) lands at (540, 960) on a 1080 by 1920
	    	// surface.
	    	canvas.save();
	        canvas.translate(centerX, centerY);
	        
	        canvas.drawColor(Color.BLACK);
	        
	        final long currentTime = SystemClock.elapsedRealtime();
	        // t is seconds since construction and drives the X-axis rotation directly in radians:
	        // after about 3.14 s the model has turned half a turn.
	        float t = (currentTime - startTime) / 1000.0f;

	        float yAngle = (0.5f - scrollOffset) * 2;
	        final float slowTime = ((currentTime - startTime) / 2000.0f);
	        final float slowOffset = (0.5f - scrollOffset) * 1;
	        
	        drawBackground(canvas);
	        rotatePoints(t, yAngle);

	        
	        // The counters advance after drawBackground, so the first drawForeground pass and the
	        // one in redraw see values one step apart.
	        this.frame = this.frame + 1;
	        // frame runs 1 to 39; the Enable branch of drawForeground draws only for 1 to 30, so
	        // frames 31 to 39, about 1.1 s of each 4.9 s cycle, show no background image there.
	        if(this.frame == 40) {
	            this.frame = 1;
	        }

	        this.tick3 = this.tick3 + 1;
	        if(this.tick3 == 3) {
	            this.tick3 = 0;
	        }

	        this.tickAlt3 = this.tickAlt3 + 1;
	        if(this.tickAlt3 == 3) {
	            this.tickAlt3 = 0;
	        }

	        this.tick9 = this.tick9 + 1;
	        if(this.tick9 == 9) {
	            this.tick9 = 1;
	        }

	        this.tick6 = this.tick6 + 1;
	        if(this.tick6 == 6) {
	            this.tick6 = 1;
	        }

	        // tick11 goes 0, 1 and on to 10, then back to 1; at eight frames a second one ten-step
	        // cycle of the kiss images takes 1.25 s.
	        this.tick11 = this.tick11 + 1;
	        if(this.tick11 == 11) {
	            this.tick11 = 1;
	        }
	        
	        canvas.restore();
	    }
	    
	    /**
	     * Rotates the figure's points and projects them with perspective.
	     * @param xAngle
	     * @param yAngle
	     */
	    void rotatePoints(float xAngle, float yAngle) {
	        // The first pair of formulas rotates about the X axis by xAngle, mixing y and z; the
	        // second pair rotates that result about the Y axis by yAngle, mixing x and the new z.
	        // Dividing by 4 - projZ/400 shrinks points at depth 0 to a quarter and nearer points
	        // less: (100, 0, 0) with both angles 0 projects to x 25, projZ 400 makes the divisor
	        // 3, and projZ 1600 would make it 0.
	        Point3D point;
	        float y, z, x, rotY, rotZ, rotX, projZ;

	        int count = points3d.length;
	        for(int i=0; i < count; i++) {
	            point = points3d[i];
	            x = point.coordX; 
	            y = point.coordY;
	            z = point.coordZ;
	            rotY = (float)(y*Math.cos(xAngle) + z*Math.sin(xAngle));
	            rotZ = (float)(z*Math.cos(xAngle) - y*Math.sin(xAngle));
	            rotX = (float)(x*Math.cos(yAngle) + rotZ*Math.sin(yAngle));
	            projZ = (float)(rotZ*Math.cos(yAngle) - x*Math.sin(yAngle));
	            projected[i].coordX = rotX / (4 - projZ/400);
	            projected[i].coordY = rotY / (4 - projZ/400);
	            // Depth is dropped after projection; only the 2D position is kept.
	            projected[i].coordZ = 0;
	        }
	    }
	    
	    /**
	     * Places three cloud entries: the first at x 0, each later one at the negation of the
	     * previous entry's first field minus the cloud width, all at height minus the cloud height
	     * with 1 as the last value. If cloudBitmap is null the first set call throws,
	     * onSurfaceChanged swallows it, and the array is left with only its first entry created.
	     */
	    void initClouds() {
	        clouds =new Triple[3];
	        for (int i =0; i<clouds.length; i++){
	            clouds[i] = new Triple();
	            if (i==0)
	            clouds[i].set(0-cloudBitmap.getWidth()*i,height-cloudBitmap.getHeight(),1);
	            else clouds[i].set(0-((clouds[i-1].first-cloudBitmap.getWidth())),height-cloudBitmap.getHeight(),1);
	        }
	    }
	    
	    /**
	     * Fills the canvas with setBackground parsed as a color, once per edge in lines, then
	     * hands over to drawForeground; with zero edges no fill happens here. A string
	     * Color.parseColor rejects, such as bg31, throws on each pass and is swallowed, leaving
	     * the black fill from drawScene.
	     */
	    void drawBackground (Canvas canvas) {
	    	int count = lines.length;
	        for (int i=0; i<count; i++) {
	        	try
		    	{
	        		if(setBackground.length()>0)
	        		{
	        			canvas.drawColor(Color.parseColor(setBackground));
	        			
	        		}
		        }	catch(Exception e){}
	        }
	        	      
	       drawForeground(canvas);
	       
	    }

	    
	    /**
	     * Draws the background, the clock and the touch animation.
	     */
	    void drawForeground(Canvas canvas) {
	    	// Copies the current drag point into the kiss anchor; the same copy is repeated
	    	// further down, so pointerX and pointerY are current before the kiss image is drawn.
	    	if (this.touchX > 0.0f && this.touchY > 0.0f)
			{
		        this.pointerX = this.touchX;
		        this.pointerY = this.touchY;
		    }
			if (tick9 == 1 )
	 		    {
	 		        }
	     	
	// A string parseColor cannot read lands in the catch, which fills with a fixed color instead,
	// so the canvas is repainted on every pass while setBackground is non-empty; an empty string
	// skips the fill entirely.
	try {
	    	if(setBackground.length()>0)
    		{
    			canvas.drawColor(Color.parseColor(setBackground));
    		}
		} catch(Exception e){
			canvas.drawColor(Color.parseColor("#FDD017"));
		}
			
			// Enable switches to a frame-driven branch that draws the background on frames 1 to 30
			// but never draws the clock or the kiss image; any other shape value takes the else
			// branch.
			if (cube_shape.equals("Enable")) {
	    	if ((this.frame==1)||(this.frame==2)||(this.frame==3)||(this.frame==4)||(this.frame==5)||(this.frame==6)||(this.frame==7)||(this.frame==9)||(this.frame==8)||(this.frame==10))
	        {
	    		// This branch rescales the background on every drawn frame and stores the result
	    		// back in the field; once it is surface-sized the size no longer changes.
	    		this.background = Bitmap.createScaledBitmap(this.background, width*4 / 4, height*4 / 4, true);              		      
	    		final int halfHeight = this.background.getHeight()/2;
		        final int halfWidth = this.background.getWidth()/2;
		        final int centerX = this.width/2;
		        final int centerY = this.height/2;
		        canvas.drawBitmap (this.background, centerX - halfWidth, centerY - halfHeight, this.linePaint);
	    	}
	    	
	    	if ((this.frame==11)||(this.frame==12)||(this.frame==13)||(this.frame==14)||(this.frame==15)||(this.frame==16)||(this.frame==17)||(this.frame==19)||(this.frame==18)||(this.frame==20))
	        {
	    		this.background = Bitmap.createScaledBitmap(this.background, width*4 / 4, height*4 / 4, true);              		      
	    		final int halfHeight = this.background.getHeight()/2;
		        final int halfWidth = this.background.getWidth()/2;
		        final int centerX = this.width/2;
		        final int centerY = this.height/2;
		        canvas.drawBitmap (this.background, centerX - halfWidth, centerY - halfHeight, this.linePaint);
	    	}
	    	
	    	if ((this.frame==21)||(this.frame==22)||(this.frame==23)||(this.frame==24)||(this.frame==25)||(this.frame==26)||(this.frame==27)||(this.frame==29)||(this.frame==28)||(this.frame==30))
	        {
	    		this.background = Bitmap.createScaledBitmap(this.background, width*4 / 4, height*4 / 4, true);              		      
	    		final int halfHeight = this.background.getHeight()/2;
		        final int halfWidth = this.background.getWidth()/2;
		        final int centerX = this.width/2;
		        final int centerY = this.height/2;
		        canvas.drawBitmap (this.background, centerX - halfWidth, centerY - halfHeight, this.linePaint);
	    	}
	    	
			} else {
					// Here scaling happens once per reset of backgroundReady instead of every
					// frame, and the move fields are reset at the same time.
					if (backgroundReady == 0){	
						moveSpeed = 0.2f;
						moveStep = 0;
						moveCount = 0;
						moveDir = 1;
					background = Bitmap.createScaledBitmap(this.background, width*4 / 4, height*4 / 4, true);
					backgroundReady=1;
					}	
					 // Subtracting half the bitmap's size from the surface center centers the bitmap.
					 // For a 1080x1920 surface and bitmap it lands at (0, 0).
					 final int halfHeight = this.background.getHeight()/2;
					   final int halfWidth = this.background.getWidth()/2;
					   final int centerX = this.width/2;
					   final int centerY = this.height/2;
					   canvas.drawBitmap (this.background, centerX - halfWidth, centerY - halfHeight, this.linePaint);
					  
						
					if (this.touchX > 0.0f && this.touchY > 0.0f)
					{
				        this.pointerX = this.touchX;
				        this.pointerY = this.touchY;
					}  
					
					// Clock
					now = new Date();
					// getHours gives 0 to 23 in local time; 30 degrees per hour plus minutes/2 in
					// integer division moves the hour hand between marks, so 3:30 gives 90 + 15 =
					// 105 degrees and 15:30 gives 465, the same position.
					float hours = now.getHours();
					int minutes = now.getMinutes();
					int seconds = now.getSeconds();
					// The face is centered on the cached surface size: a 600 by 600 face on a 1080
					// by 1920 surface gets its corner at (240, 660), and all three hands turn
					// about the same center (540, 960).
					canvas.drawBitmap (this.clockFace, cachedWidth*1/2 - this.clockFace.getWidth()/2, cachedHeight/2 - this.clockFace.getHeight()/2, this.linePaint);
					this.drawRotated(this.hourHand, canvas, cachedWidth*1 / 2, cachedHeight / 2, (int)(hours*30 + minutes/2));
					// Minutes and seconds each step 6 degrees, so 45 gives 270; the minute hand
					// jumps once a minute instead of moving with the seconds.
					this.drawRotated(this.minuteHand, canvas, cachedWidth*1 / 2, cachedHeight / 2, minutes*6);
					this.drawRotated(this.secondHand, canvas, cachedWidth*1 / 2, cachedHeight / 2, seconds*6);
					
						try 
						{
							if (this.touchX > 0.0f && this.touchY > 0.0f)
							{
						        this.pointerX = this.touchX;
						        this.pointerY = this.touchY;
							}
							try 
							{
								// tick11 picks the kiss image, drawn with its top-left corner at
								// the anchor: after the first frame it runs 1 to 10, showing kiss1
								// to kiss6 and then kiss1 to kiss4, while the 0 it holds before
								// the first advance draws nothing.
								if (tick11 == 1)
								{
									canvas.drawBitmap (kiss1, pointerX, pointerY, linePaint);
								}
								if (tick11 == 2)
								{
									canvas.drawBitmap (kiss2, pointerX, pointerY, linePaint);
								}
								if (tick11 == 3)
								{
									canvas.drawBitmap (kiss3, pointerX, pointerY, linePaint);
								}
								if (tick11 == 4)
								{
									canvas.drawBitmap (kiss4, pointerX, pointerY, linePaint);
								}
								if (tick11 == 5)
								{
									canvas.drawBitmap (kiss5, pointerX, pointerY, linePaint);
								}
								if (tick11 == 6)
								{
									canvas.drawBitmap (kiss6, pointerX, pointerY, linePaint);
								}
								if (tick11 == 7)
								{
									canvas.drawBitmap (kiss1, pointerX, pointerY, linePaint);
								}
								if (tick11 == 8)
								{
									canvas.drawBitmap (kiss2, pointerX, pointerY, linePaint);
								}
								if (tick11 == 9)
								{
									canvas.drawBitmap (kiss3, pointerX, pointerY, linePaint);
								}
								if (tick11 == 10)
								{
									canvas.drawBitmap (kiss4, pointerX, pointerY, linePaint);
								}
								if (tick11 == 11)
								{
									canvas.drawBitmap (kiss5, pointerX, pointerY, linePaint);
								}
								if (tick11 == 12)
								{
									canvas.drawBitmap (kiss6, pointerX, pointerY, linePaint);
								}
							} catch (Exception e){}
							if (this.touchX > 0.0f && this.touchY > 0.0f)
							{
								set_sound.equals("kiss1");
							}
						} catch (Exception e){}
				}
	    }
	}

    /**
     * Coordinates of one point of the figure.
     */
    static class Point3D {
        /**
         * Used both for model points and for projected positions; in projected entries coordZ is
         * always set to 0.
         */
        float coordX;
        float coordY; 
        float coordZ;
    }

    /**
     * Indices of the two points a line of the figure connects.
     */
    static class Edge {
        /**
         * Filled by loadPoints from one start-end string; for the edge to name real points both
         * values must be below the length of points3d.
         */
        int start;
        int end;
    }

}
