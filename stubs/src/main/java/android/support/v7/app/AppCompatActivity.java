// Stands in for the support library's AppCompatActivity (plain name); f_2 is the same class under its shortened name.
package android.support.v7.app;

import android.support.v4.app.n;

public class AppCompatActivity extends n {
}
