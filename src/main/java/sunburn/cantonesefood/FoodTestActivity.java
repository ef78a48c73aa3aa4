package sunburn.cantonesefood;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.util.HashMap;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.background.ColorBackground;
import org.anddev.andengine.entity.util.FPSLogger;
import org.anddev.andengine.ui.activity.BaseGameActivity;

/**
 * Quiz screen. Four different pictures are shown and one of their sounds is played. A correct tap
 * turns the background green and loads a new question after 1.2 s. A wrong tap turns it red, then
 * replays the answer sound.
 */
public class FoodTestActivity extends BaseGameActivity implements View.OnTouchListener{
    /**
     * Copied from CantoneseFoodActivity in onCreate. questionGenerator works from the map size
     * instead.
     */
    int iGreatest;
	int iAnswer;
	int iBtnOne;
	int iBtnTwo;
	int iBtnThree;
	int iBtnFour;
	int[] soundArray;
	
	SoundPool sp;
	float volume;
	Bitmap mCurrentImage;
	/**
	 * Keys 0 to 36 must match the soundID indices, since a picked key indexes soundArray directly.
	 */
	HashMap<Integer, Bitmap> foodMap = new HashMap<Integer, Bitmap>();
	RelativeLayout rl;
	CantoneseFoodActivity mainActivity;
	
    private static Scene mScene;
    private static Camera mCamera;
    private static final int CAMERA_WIDTH = 480;
    private static final int CAMERA_HEIGHT = 720;
    /**
     * Set only on a correct answer. The timer's onFinish reads it to choose between a new question
     * and a replay, then clears it.
     */
    boolean bRedrawButtons = false;

    ImageView btn1;
    ImageView btn2;
    ImageView btn3;
    ImageView btn4;
    
    /**
     * Runs 1200 ms. The 100 ms ticks do nothing; only onFinish matters.
     */
    CountDownTimer timer = new CountDownTimer(1200,100) {
        public void onTick(long millisUntilFinished) {
        }
        
        public void onFinish() {
        	// The background always returns to black first, whether or not a new question follows.
        	setBackgroundNormal();
        	if (bRedrawButtons)
        	{
	        	questionGenerator();
	        	bRedrawButtons = false;
        	}
        	else {
        		//restart sound
        		sp.play(soundArray[iAnswer],volume,volume,1,0,1f);
        	}
        }
    };
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.testlayout);
        
        // Returns null unless the main activity's onCreate has run, and the next lines would then
        // throw.
        mainActivity = CantoneseFoodActivity.getInstance();
        sp = mainActivity.mySoundPool;
        soundArray = mainActivity.soundID;
        volume = mainActivity.volume;
        iGreatest = mainActivity.iGreatest;
        
        rl = (RelativeLayout)findViewById(R.id.testlayout);
        rl.setOnTouchListener(this);
        //Load images into map
        
        foodMap.put(0,BitmapFactory.decodeResource(getResources(), R.drawable.btn_c_bread));
        foodMap.put(1,BitmapFactory.decodeResource(getResources(), R.drawable.btn_c_cereal));
        foodMap.put(2,BitmapFactory.decodeResource(getResources(), R.drawable.btn_c_noodles));
        foodMap.put(3,BitmapFactory.decodeResource(getResources(), R.drawable.btn_c_rice));        
        foodMap.put(4,BitmapFactory.decodeResource(getResources(), R.drawable.btn_d_coffee));
        foodMap.put(5,BitmapFactory.decodeResource(getResources(), R.drawable.btn_d_juice));
        foodMap.put(6,BitmapFactory.decodeResource(getResources(), R.drawable.btn_d_milk));
        foodMap.put(7,BitmapFactory.decodeResource(getResources(), R.drawable.btn_d_soup));
        foodMap.put(8,BitmapFactory.decodeResource(getResources(), R.drawable.btn_d_tea));        
        foodMap.put(9,BitmapFactory.decodeResource(getResources(), R.drawable.btn_d_water));                
        foodMap.put(10,BitmapFactory.decodeResource(getResources(), R.drawable.btn_f_apple));
        foodMap.put(11,BitmapFactory.decodeResource(getResources(), R.drawable.btn_f_banana));
        foodMap.put(12,BitmapFactory.decodeResource(getResources(), R.drawable.btn_f_fruit));
        foodMap.put(13,BitmapFactory.decodeResource(getResources(), R.drawable.btn_f_orange));        
        foodMap.put(14,BitmapFactory.decodeResource(getResources(), R.drawable.btn_f_tomato));                
        foodMap.put(15,BitmapFactory.decodeResource(getResources(), R.drawable.btn_m_beef));
        foodMap.put(16,BitmapFactory.decodeResource(getResources(), R.drawable.btn_m_chicken));
        foodMap.put(17,BitmapFactory.decodeResource(getResources(), R.drawable.btn_m_crab));
        foodMap.put(18,BitmapFactory.decodeResource(getResources(), R.drawable.btn_m_fish));        
        foodMap.put(19,BitmapFactory.decodeResource(getResources(), R.drawable.btn_m_ham));                
        foodMap.put(20,BitmapFactory.decodeResource(getResources(), R.drawable.btn_m_lobster));
        foodMap.put(21,BitmapFactory.decodeResource(getResources(), R.drawable.btn_s_cake));
        foodMap.put(22,BitmapFactory.decodeResource(getResources(), R.drawable.btn_s_candy));
        foodMap.put(23,BitmapFactory.decodeResource(getResources(), R.drawable.btn_s_icecream));        
        foodMap.put(24,BitmapFactory.decodeResource(getResources(), R.drawable.btn_u_bowl));                
        foodMap.put(25,BitmapFactory.decodeResource(getResources(), R.drawable.btn_u_chopsticks));
        foodMap.put(26,BitmapFactory.decodeResource(getResources(), R.drawable.btn_u_cup));
        foodMap.put(27,BitmapFactory.decodeResource(getResources(), R.drawable.btn_u_fork));
        foodMap.put(28,BitmapFactory.decodeResource(getResources(), R.drawable.btn_u_knife));        
        foodMap.put(29,BitmapFactory.decodeResource(getResources(), R.drawable.btn_u_napkin));                
        foodMap.put(30,BitmapFactory.decodeResource(getResources(), R.drawable.btn_u_plate));
        foodMap.put(31,BitmapFactory.decodeResource(getResources(), R.drawable.btn_u_spoon));
        foodMap.put(32,BitmapFactory.decodeResource(getResources(), R.drawable.btn_v_broccoli));
        foodMap.put(33,BitmapFactory.decodeResource(getResources(), R.drawable.btn_v_carrots));        
        foodMap.put(34,BitmapFactory.decodeResource(getResources(), R.drawable.btn_v_greenbean));                
        foodMap.put(35,BitmapFactory.decodeResource(getResources(), R.drawable.btn_v_lettuce));
        foodMap.put(36,BitmapFactory.decodeResource(getResources(), R.drawable.btn_vegetables));        
        
        questionGenerator();        
    }
    
    @Override
    public Engine onLoadEngine() {
        mCamera = new Camera(0, 0, CAMERA_WIDTH ,CAMERA_HEIGHT);

        return new Engine(new EngineOptions(true,
                                            EngineOptions.ScreenOrientation.PORTRAIT,
                                            new RatioResolutionPolicy(CAMERA_WIDTH, CAMERA_HEIGHT), 
                                            mCamera));
        
    }

    @Override
    public void onLoadResources() {

    }
    
    @Override
    public Scene onLoadScene() {
        this.mEngine.registerUpdateHandler(new FPSLogger());
        
        mScene = new Scene(1);
        mScene.setBackground(new ColorBackground(0f,0f,0f));    
        return mScene;
    }

    @Override
    public void onLoadComplete() {
        
    }
    
    /**
     * Reacts only to ACTION_DOWN, so one touch replays the answer once.
     */
    public boolean onTouch(View v, MotionEvent e) {
        if(e.getAction() == MotionEvent.ACTION_DOWN) {
        	sp.play(soundArray[iAnswer],volume,volume,1,0,1f);
        }
    	return false;
    }
        
    public void myClickHandler(View v) {
        switch(v.getId()) {
        case R.id.btnBack:
        	// Starts a fresh main activity. Its onCreate releases this SoundPool, builds a new one
        	// and resets mInstance.
        	Intent i = new Intent(this, CantoneseFoodActivity.class);
        	Bundle b = new Bundle();
        	i.putExtras(b);
        	startActivity(i);
        	finish();
        	break;
        case R.id.btn1:
        	sp.play(soundArray[iBtnOne],volume,volume,1,0,1f);
        	// The tapped item's own sound plays first. The answer check then decides the colour
        	// and what the timer does when it ends.
        	if (iBtnOne == iAnswer) {
        		setBackgroundCorrect();
        		bRedrawButtons = true;
        		timer.start();
        	}
        	else {
        		setBackgroundIncorrect();
        		timer.start();
        	}
        	break;
        case R.id.btn2:
        	sp.play(soundArray[iBtnTwo],volume,volume,1,0,1f);        	
        	if (iBtnTwo == iAnswer) {
        		setBackgroundCorrect();
        		bRedrawButtons = true;        		
        		timer.start();        		
        	}
        	else {
        		setBackgroundIncorrect();
        		timer.start();        		
        	}
        	break;
        case R.id.btn3:
        	sp.play(soundArray[iBtnThree],volume,volume,1,0,1f);        	
        	if (iBtnThree == iAnswer) {
        		setBackgroundCorrect();
        		bRedrawButtons = true;        		
        		timer.start();        		
        	}
        	else {
        		setBackgroundIncorrect();
        		timer.start();        		
        	}
        	break;
        case R.id.btn4:
        	sp.play(soundArray[iBtnFour],volume,volume,1,0,1f);        	
        	if (iBtnFour == iAnswer) {
        		setBackgroundCorrect();
        		bRedrawButtons = true;        		
        		timer.start();        		
        	}
        	else {
        		setBackgroundIncorrect();
        		timer.start();        		
        	}
        	break;
        }
    }
    
    public void questionGenerator() {
    	System.gc();
    	//Create a copy of the HashMap
    	// HashMap.clone() is shallow. The Bitmaps are shared, but removing keys from tempMap
    	// leaves foodMap whole for later questions.
    	HashMap<Integer, Bitmap> tempMap = (HashMap<Integer, Bitmap>) foodMap.clone();
    	
    	//Destroy previous
    	btn1 = null;
    	btn2 = null;
    	btn3 = null;
    	btn4 = null;
    	
    	btn1 = (ImageView)findViewById(R.id.btn1);
    	btn2 = (ImageView)findViewById(R.id.btn2);
    	btn3 = (ImageView)findViewById(R.id.btn3);
    	btn4 = (ImageView)findViewById(R.id.btn4);

    	// All 37 keys are present, so any index 0 to 36 is valid without retrying.
    	iBtnOne = randomNum(tempMap.size());
    	btn1.setImageBitmap(tempMap.get(iBtnOne));
    	tempMap.remove(iBtnOne);
    	
    	// The size is now 36, so draws fall in 0 to 35 while keys still span 0 to 36. The loop
    	// retries until it hits a key not yet removed. Key 36 can therefore appear only on the
    	// first button.
    	iBtnTwo = randomNum(tempMap.size());
    	while (!tempMap.containsKey(iBtnTwo)) {
    		iBtnTwo = randomNum(tempMap.size());
    	}

    	btn2.setImageBitmap(tempMap.get(iBtnTwo));
    	tempMap.remove(iBtnTwo);
    	
    	// Size 35 gives draws of 0 to 34. At most two of those are already taken, so the loop
    	// ends.
    	iBtnThree = randomNum(tempMap.size());
    	while (!tempMap.containsKey(iBtnThree)) {
    		iBtnThree = randomNum(tempMap.size());
    	}

    	btn3.setImageBitmap(tempMap.get(iBtnThree));
    	tempMap.remove(iBtnThree);
    	
    	// Size 34 gives draws of 0 to 33. The four buttons always hold distinct items.
    	iBtnFour = randomNum(tempMap.size());
    	while (!tempMap.containsKey(iBtnFour)) {
    		iBtnFour = randomNum(tempMap.size());
    	}

    	btn4.setImageBitmap(tempMap.get(iBtnFour));
    	
    	//Determine Answers
    	int x = (int)(Math.random() * 4);
    	switch (x)
    	{
    		case 0:
    			iAnswer = iBtnOne;
    			break;
    		case 1:
    			iAnswer = iBtnTwo;
    			break;
    		case 2:
    			iAnswer = iBtnThree;
    			break;
    		case 3:
    			iAnswer = iBtnFour;
    			break;
    	}
    	// A new question always announces its answer sound right away.
    	sp.play(soundArray[iAnswer],volume,volume,1,0,1f);
    }
    
    /**
     * Returns 0 to iCurrentLimit - 1. A limit of 0 returns 0.
     */
    public int randomNum(int iCurrentLimit){
    	return (int)(Math.random() * iCurrentLimit);
    }
    
    public void setBackgroundCorrect()
    {
    	rl.setBackgroundColor(Color.GREEN);
    }
    
    public void setBackgroundIncorrect()
    {
    	rl.setBackgroundColor(Color.RED);
    }
    
    public void setBackgroundNormal()
    {
    	// Matches the scene background.
    	rl.setBackgroundColor(Color.BLACK);
    }
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A timer still running would ask a new question on the emptied layout below.
        timer.cancel();
        // Detaches drawables from the layout tree so they hold no callback to these views after
        // the screen closes.
        unbindDrawables(findViewById(R.id.testlayout));
        System.gc();
    }
    
    /**
     * Depth-first: children are unbound before their parent drops them with removeAllViews().
     */
    private void unbindDrawables(View view) {
        
    	if (view.getBackground() != null) {
    		view.getBackground().setCallback(null);
    	}
    	
    	if (view instanceof ViewGroup) {
    		for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
    			unbindDrawables(((ViewGroup) view).getChildAt(i));        	
    		} 
    		((ViewGroup) view).removeAllViews();
    	}
    }
}
