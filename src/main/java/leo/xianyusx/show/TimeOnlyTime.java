/*
 * Shows the current time as a 24-hour HH:mm clock, full screen in landscape with the screen kept
 * on. A worker thread started in onCreate wakes every 500 ms, formats the time into the shared
 * sysTimeStr field and posts a Runnable that copies it into the TextView on the UI thread;
 * onDestroy interrupts that thread, which ends its loop.
 */
package leo.xianyusx.show;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class TimeOnlyTime extends AppCompatActivity {

    private TextView time;
    /**
     * Written by the worker thread and read by the posted Runnable, which shows whatever value is
     * current when it runs.
     */
    private CharSequence  sysTimeStr;
    private Thread clock;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //全屏向上转隐藏状态栏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        //设置常亮
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        //设置横屏
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        setContentView(R.layout.activity_time_only_time);

        View decorView = getWindow().getDecorView();
        int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN;
        decorView.setSystemUiVisibility(uiOptions);

        time = findViewById(R.id.timeOnlyTime);



        //每500毫秒刷新一次时间显示
        clock = new Thread(){
            @Override
            public void run() {
                while (true) {
                    try {
                        // The sleep comes first, so the view keeps its layout text for the first
                        // half second; the 500 ms period means a new minute appears within half a
                        // second.
                        sleep(500);
                        long sysTime = System.currentTimeMillis();
                        sysTimeStr = DateFormat.format("HH:mm", sysTime);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                time.setText(sysTimeStr);
                            }
                        });
                    } catch (InterruptedException e) {
                        return;
                    }
                }
            }
        };
        clock.start();

    }

    //离开时停止刷新
    @Override
    protected void onDestroy() {
        clock.interrupt();
        super.onDestroy();
    }
}
