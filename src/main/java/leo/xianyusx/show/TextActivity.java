/*
 * Lets the user type a background colour, a text colour and a message, previews the colours live,
 * then launches TextShow with all three. Two TextWatcher inner classes recolour the preview area
 * on each edit, and the start button repeats the same length-and-parse check before passing the
 * strings as extras, so TextShow receives only strings Color.parseColor accepts. The colour fields
 * take hex digits without the leading '#', which the code prepends. The views must be looked up in
 * onCreate before any watcher or click runs, because both read these fields.
 */
package leo.xianyusx.show;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class TextActivity extends AppCompatActivity {

    /**
     * The view fields are assigned in onCreate and read later by the listeners and watchers, which
     * run only after onCreate has finished.
     */
    private TextView colorTool;
    private EditText backColor;
    private EditText textColor;
    private TextView showText;
    private LinearLayout showBack;
    private Button start;
    private EditText words;
    /**
     * strBack and strText are rebuilt on each start click; each ends up as a '#'-prefixed string
     * that Color.parseColor accepted, or as one of the two defaults.
     */
    private String strBack;
    private String strText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text);

        //链接到颜色选择网站
        colorTool = findViewById(R.id.textColorTool);
        colorTool.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent colorToolIntent = new Intent(Intent.ACTION_VIEW);
                // The page opens in whatever app handles ACTION_VIEW for a web address; with no
                // such app installed, startActivity throws ActivityNotFoundException.
                colorToolIntent.setData(Uri.parse ("http://www.matools.com/color"));
                startActivity(colorToolIntent);
            }
        });

        //注册获取背景色的编辑框，文字输入框和展示区域
        backColor = findViewById(R.id.textBackColor);
        textColor = findViewById(R.id.textTextColor);
        showText = findViewById(R.id.textShowText);
        showBack = findViewById(R.id.textShowBack);

        // Watchers are attached only after showBack and showText are found, since each watcher
        // writes straight to those views.
        backColor.addTextChangedListener(new backColorChange());
        textColor.addTextChangedListener(new textColorChange());

        start = findViewById(R.id.textStart);
        words = findViewById(R.id.textWords);
        start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Any entry shorter than six characters, or that is no colour, falls back to a black
                // background and white text. This keeps a half-typed code out of TextShow. Example:
                // "1E88E5" becomes "#1E88E5", while "1E8" or "1E88E5F" becomes "#000000".
                if (backColor.getText().length() < 6) {
                    strBack = "#000000";
                } else {
                    strBack = "#" + backColor.getText().toString();
                    try {
                        // The result is discarded; the call serves only as a validity test. It
                        // also accepts eight hex digits, so "801E88E5" passes with its alpha byte,
                        // while seven digits throw.
                        Color.parseColor(strBack);
                    } catch (IllegalArgumentException e) {
                        strBack = "#000000";
                    }
                }

                if (textColor.getText().length() < 6) {
                    strText = "#FFFFFF";
                } else {
                    strText = "#" + textColor.getText().toString();
                    try {
                        Color.parseColor(strText);
                    } catch (IllegalArgumentException e) {
                        strText = "#FFFFFF";
                    }
                }
                //跳转到text展示背景
                Intent textShowIntent = new Intent();
                textShowIntent.setClass(TextActivity.this, TextShow.class);
                textShowIntent.putExtra("backColor", strBack);
                textShowIntent.putExtra("textColor", strText);
                // The message is sent as typed and may be empty; TextShow then sets empty text.
                textShowIntent.putExtra("words", words.getText().toString());
                startActivity(textShowIntent);
            }
        });
    }

    //根据输入的颜色改变预览区域
    public class backColorChange implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) { }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            // This runs on every keystroke. Below six characters, or when the entry is no colour,
            // the preview shows the default, the same default as the start button.
            if (backColor.getText().length() < 6) {
                // Parsing a fixed string here cannot fail, so it needs no try.
                showBack.setBackgroundColor(Color.parseColor("#" + "000000"));
            } else {
                try {
                    showBack.setBackgroundColor(Color.parseColor("#" + backColor.getText().toString()));
                } catch (IllegalArgumentException e) {
                    showBack.setBackgroundColor(Color.parseColor("#" + "000000"));
                }
            }
        }

        @Override
        public void afterTextChanged(Editable editable) { }
    }

    /**
     * Drives the colour of showText from the textColor field; it mirrors backColorChange but falls
     * back to white.
     */
    public class textColorChange implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) { }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            // This follows the same rule as the background watcher. Fewer than six characters, or
            // no colour, keeps the preview text white, matching the value the start button sends.
            if (textColor.getText().length() < 6) {
                showText.setTextColor(Color.parseColor("#" + "FFFFFF"));
            } else {
                try {
                    showText.setTextColor(Color.parseColor("#" + textColor.getText().toString()));
                } catch (IllegalArgumentException e) {
                    showText.setTextColor(Color.parseColor("#" + "FFFFFF"));
                }
            }
        }

        @Override
        public void afterTextChanged(Editable editable) { }
    }
}
