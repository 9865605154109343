// Stand-in for MPAndroidChart (not served by the build's repositories): only the members this project
// calls, drawing plainly with android.graphics.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
