/*
 * Displays the message from TextActivity full screen and in landscape, with the screen kept on,
 * using the colours and text carried in the launching Intent's extras. It expects "backColor" and
 * "textColor" to be strings Color.parseColor accepts, which TextActivity's start button ensures;
 * any other caller must do the same or onCreate throws.
 */
package leo.xianyusx.show;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class TextShow extends AppCompatActivity {

    private RelativeLayout showBack;
    private TextView showText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //全屏向上转隐藏状态栏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        //设置常亮
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        //设置横屏
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        setContentView(R.layout.activity_text_show);
        View decorView = getWindow().getDecorView();
        // These view flags also hide the navigation bar, which the window flag FLAG_FULLSCREEN
        // alone leaves visible.
        int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN;
        decorView.setSystemUiVisibility(uiOptions);

        Intent intent = getIntent();

        showBack = findViewById(R.id.textShowBackground);
        showText = findViewById(R.id.textShowTextWords);

        showBack.setBackgroundColor(Color.parseColor(intent.getStringExtra("backColor")));
        showText.setTextColor(Color.parseColor(intent.getStringExtra("textColor")));
        showText.setText(intent.getStringExtra("words"));
    }
}
