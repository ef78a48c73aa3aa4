package sunburn.cantonesefood;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.background.ColorBackground;
import org.anddev.andengine.entity.util.FPSLogger;
import org.anddev.andengine.ui.activity.BaseGameActivity;

/**
 * Browsing screen that shows one picture at a time and plays its sound. Next and previous wrap
 * around at both ends. It also owns the SoundPool and volume that FoodTestActivity reads through
 * getInstance().
 */
public class CantoneseFoodActivity extends BaseGameActivity implements View.OnTouchListener{
    private static Scene mScene;
    private static Camera mCamera;
    private static final int CAMERA_WIDTH = 480;
    private static final int CAMERA_HEIGHT = 720;
    /**
     * Set in onCreate. FoodTestActivity reads mySoundPool, soundID, volume and iGreatest through
     * it, so this activity must have been created first.
     */
    private static CantoneseFoodActivity mInstance;

    private Context mContext;
    
    ImageView mainView;
    ImageView btnNxt;
    ImageView btnPrv;
    int[] foodList;
    /**
     * Sizes both soundID and foodList, so valid indices are 0 to 36. Index i in both arrays must
     * name the same item.
     */
    int iGreatest = 37;
    /**
     * Index of the item on screen. The click handlers keep it within 0 to iGreatest - 1 before
     * indexing either array.
     */
    int iIterator = 0;
    
    public SoundPool mySoundPool;
    public int[] soundID;
    public AudioManager audioManager;
    public float actualvolume;
    public float maxvolume;
    public float volume;    

    public static Camera getCamera() {
        return CantoneseFoodActivity.mCamera;
    }
    
    public static CantoneseFoodActivity getInstance() {
        return CantoneseFoodActivity.mInstance;
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.main);
        // Assigned before any other setup, so FoodTestActivity can reach this instance as soon as
        // the layout is up. The previous instance's SoundPool has no user left, so it is released.
        if (mInstance != null) mInstance.mySoundPool.release();
        mInstance = this;
        
        btnNxt = (ImageView)findViewById(R.id.btnNext);
        btnPrv = (ImageView)findViewById(R.id.btnPrev);
        
        mainView = (ImageView)findViewById(R.id.foodImageView);
        // Touching the picture or the layout replays the current item's sound; both views share
        // onTouch.
        mainView.setOnTouchListener(this);
        RelativeLayout rl = (RelativeLayout)findViewById(R.id.mainlayout);
        rl.setBackgroundColor(Color.WHITE);
        rl.setOnTouchListener(this);
        
        //Sound related code
        setVolumeControlStream(AudioManager.STREAM_MUSIC);            
        //SoundPool(int maxStreams, int streamType, int srcQuality) 
        mySoundPool = new SoundPool(3, AudioManager.STREAM_MUSIC, 0);            
        // The order here must match foodList below and the foodMap keys in FoodTestActivity. A
        // shift in one list pairs pictures with the wrong sound.
        soundID = new int[iGreatest];            
        //load(Context context, int resId, int priority)
        soundID[0] = mySoundPool.load(this,R.raw.bread,1);            
        soundID[1] = mySoundPool.load(this,R.raw.cereal,1);
        soundID[2] = mySoundPool.load(this,R.raw.noodles,1);
        soundID[3] = mySoundPool.load(this,R.raw.rice,1);
        soundID[4] = mySoundPool.load(this,R.raw.coffee,1);        
        soundID[5] = mySoundPool.load(this,R.raw.juice,1);            
        soundID[6] = mySoundPool.load(this,R.raw.milk,1);
        soundID[7] = mySoundPool.load(this,R.raw.soup,1);
        soundID[8] = mySoundPool.load(this,R.raw.tea,1);
        soundID[9] = mySoundPool.load(this,R.raw.water,1);
        soundID[10] = mySoundPool.load(this,R.raw.apple,1);        
        soundID[11] = mySoundPool.load(this,R.raw.banana,1);            
        soundID[12] = mySoundPool.load(this,R.raw.fruit,1);
        soundID[13] = mySoundPool.load(this,R.raw.orange,1);
        soundID[14] = mySoundPool.load(this,R.raw.tomato,1);
        soundID[15] = mySoundPool.load(this,R.raw.beef,1);        
        soundID[16] = mySoundPool.load(this,R.raw.chicken,1);            
        soundID[17] = mySoundPool.load(this,R.raw.crab,1);
        soundID[18] = mySoundPool.load(this,R.raw.fish,1);
        soundID[19] = mySoundPool.load(this,R.raw.ham,1);
        soundID[20] = mySoundPool.load(this,R.raw.lobster,1);        
        soundID[21] = mySoundPool.load(this,R.raw.cake,1);            
        soundID[22] = mySoundPool.load(this,R.raw.candy,1);
        soundID[23] = mySoundPool.load(this,R.raw.icecream,1);
        soundID[24] = mySoundPool.load(this,R.raw.bowl,1);
        soundID[25] = mySoundPool.load(this,R.raw.chopsticks,1);            
        soundID[26] = mySoundPool.load(this,R.raw.cup,1);
        soundID[27] = mySoundPool.load(this,R.raw.fork,1);
        soundID[28] = mySoundPool.load(this,R.raw.knife,1);
        soundID[29] = mySoundPool.load(this,R.raw.napkin,1);
        soundID[30] = mySoundPool.load(this,R.raw.plate,1);        
        soundID[31] = mySoundPool.load(this,R.raw.spoon,1);            
        soundID[32] = mySoundPool.load(this,R.raw.broccoli,1);
        soundID[33] = mySoundPool.load(this,R.raw.carrots,1);
        soundID[34] = mySoundPool.load(this,R.raw.greenbean,1);
        soundID[35] = mySoundPool.load(this,R.raw.lettuce,1);        
        soundID[36] = mySoundPool.load(this,R.raw.vegetables,1); 
        
        // Playback volume is the music stream's current level as a fraction of its maximum. For
        // example, level 9 of max 15 gives 0.6. It is computed once here and used for both left
        // and right channels.
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);            
        //Get the current audio volume            
        actualvolume = (float) audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);            
        maxvolume = (float) audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);            
        // Calculate the volume to be between 0 and 1            
        volume = actualvolume / maxvolume; 
        
        //Iterate each time next or previous is hit
        foodList = new int[iGreatest];
        // Index i here must show the item whose sound is soundID[i].
        foodList[0] = R.drawable.btn_c_bread;
        foodList[1] = R.drawable.btn_c_cereal;
        foodList[2] = R.drawable.btn_c_noodles;
        foodList[3] = R.drawable.btn_c_rice;        
        foodList[4] = R.drawable.btn_d_coffee;
        foodList[5] = R.drawable.btn_d_juice;
        foodList[6] = R.drawable.btn_d_milk;
        foodList[7] = R.drawable.btn_d_soup;
        foodList[8] = R.drawable.btn_d_tea;        
        foodList[9] = R.drawable.btn_d_water;                
        foodList[10] = R.drawable.btn_f_apple;
        foodList[11] = R.drawable.btn_f_banana;
        foodList[12] = R.drawable.btn_f_fruit;
        foodList[13] = R.drawable.btn_f_orange;        
        foodList[14] = R.drawable.btn_f_tomato;                
        foodList[15] = R.drawable.btn_m_beef;
        foodList[16] = R.drawable.btn_m_chicken;
        foodList[17] = R.drawable.btn_m_crab;
        foodList[18] = R.drawable.btn_m_fish;        
        foodList[19] = R.drawable.btn_m_ham;                
        foodList[20] = R.drawable.btn_m_lobster;
        foodList[21] = R.drawable.btn_s_cake;
        foodList[22] = R.drawable.btn_s_candy;
        foodList[23] = R.drawable.btn_s_icecream;        
        foodList[24] = R.drawable.btn_u_bowl;                
        foodList[25] = R.drawable.btn_u_chopsticks;
        foodList[26] = R.drawable.btn_u_cup;
        foodList[27] = R.drawable.btn_u_fork;
        foodList[28] = R.drawable.btn_u_knife;        
        foodList[29] = R.drawable.btn_u_napkin;                
        foodList[30] = R.drawable.btn_u_plate;
        foodList[31] = R.drawable.btn_u_spoon;
        foodList[32] = R.drawable.btn_v_broccoli;
        foodList[33] = R.drawable.btn_v_carrots;        
        foodList[34] = R.drawable.btn_v_greenbean;                
        foodList[35] = R.drawable.btn_v_lettuce;
        foodList[36] = R.drawable.btn_vegetables;        
    }
    @Override
    public Engine onLoadEngine() {
        // Fixed 480x720 portrait camera. RatioResolutionPolicy keeps that aspect ratio on any
        // screen size.
        mCamera = new Camera(0, 0, CAMERA_WIDTH ,CAMERA_HEIGHT);

        return new Engine(new EngineOptions(true,
                                            EngineOptions.ScreenOrientation.PORTRAIT,
                                            new RatioResolutionPolicy(CAMERA_WIDTH, CAMERA_HEIGHT), 
                                            mCamera));
        
    }

    @Override
    public void onLoadResources() {
        mContext = this;
    }
    
    @Override
    public Scene onLoadScene() {
        this.mEngine.registerUpdateHandler(new FPSLogger());
        
        //Set default scene
        mScene = new Scene(1);
        mScene.setBackground(new ColorBackground(0f,0f,0f));
        return mScene;
    }

    @Override
    public void onLoadComplete() {
        
    }
    /**
     * Plays the current sound for every touch event delivered, with no filter on the action.
     * Returning false leaves the event unconsumed.
     */
    public boolean onTouch(View v, MotionEvent e) {
        mySoundPool.play(soundID[iIterator],volume,volume,1,0,1f);
		return false;
    }
    
    public void myClickHandler(View v) { 
        switch(v.getId()) { 
            case R.id.btnTest: 
            	Intent i = new Intent(this, FoodTestActivity.class);
            	startActivity(i);
            	// finish() ends this screen, but the static mInstance still refers to it.
            	// FoodTestActivity takes the sound pool through that reference.
            	finish();
                break; 
            case R.id.btnNext: 
            	iIterator++;
            	// Wraps forward from index 36 to 0.
            	if (iIterator == iGreatest) iIterator = 0;
            	mainView.setImageResource(foodList[iIterator]);            	
	            mySoundPool.play(soundID[iIterator],volume,volume,1,0,1f);
                break; 
            case R.id.btnPrev: 
            	iIterator--;
            	// Wraps backward from index 0 to 36.
            	if (iIterator < 0) iIterator = iGreatest - 1;
            	mainView.setImageResource(foodList[iIterator]);
	            mySoundPool.play(soundID[iIterator],volume,volume,1,0,1f);
                break;  
            case R.id.btnRandom: 
            	// Math.random() is in [0, 1), so the index is 0 to 36. For example, 0.999 * 37 =
            	// 36.96 truncates to 36.
            	iIterator = (int)(Math.random() * iGreatest);
            	mainView.setImageResource(foodList[iIterator]);
	            mySoundPool.play(soundID[iIterator],volume,volume,1,0,1f);
                break;  
        } 
    } 
}
