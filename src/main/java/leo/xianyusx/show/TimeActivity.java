/*
 * Acts as a menu screen: tapping the timeOnlyTime row opens TimeOnlyTime, the full-screen
 * landscape clock.
 */
package leo.xianyusx.show;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

public class TimeActivity extends AppCompatActivity {

    private LinearLayout timeOnlyTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_time);

        // This id belongs to this activity's layout; TimeOnlyTime looks up the same name in its
        // own layout, where it is a TextView.
        timeOnlyTime = findViewById(R.id.timeOnlyTime);

        timeOnlyTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent onlyTimeIntent = new Intent(TimeActivity.this, TimeOnlyTime.class);
                startActivity(onlyTimeIntent);
            }
        });
    }
}
