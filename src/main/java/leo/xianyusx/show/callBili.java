package leo.xianyusx.show;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class callBili extends AppCompatActivity{

    private RelativeLayout background;
    private int scheme = 0;
    private TextView textBili;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //全屏向上转隐藏状态栏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        //设置常亮
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        setContentView(R.layout.activity_call_bili);

        View decorView = getWindow().getDecorView();
        int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN;
        decorView.setSystemUiVisibility(uiOptions);

        background = findViewById(R.id.callBiliBackground);
        textBili = findViewById(R.id.callBiliText);

        // Shakes are reported through the helper's listener. The toggle below depends on being
        // called once per shake.
        SensorManagerHelper sensorManagerHelper = new SensorManagerHelper(this);
        sensorManagerHelper.setOnShakeListener(new SensorManagerHelper.OnShakeListener() {
            @Override
            public void onShake() {
                // scheme records the current colours: 0 is the white background and 1 is the blue one.
                // Each shake swaps the background color with the text color. The first shake gives
                // a blue background with white text, and the second restores white with blue text.
                if (scheme == 0) {
                    scheme = 1;
                    background.setBackgroundColor(Color.parseColor("#1E88E5"));
                    textBili.setTextColor(Color.parseColor("#FFFFFF"));
                } else {
                    scheme = 0;
                    background.setBackgroundColor(Color.parseColor("#FFFFFF"));
                    textBili.setTextColor(Color.parseColor("#1E88E5"));
                }
            }
        });
    }
}
