// Stand-in for MPAndroidChart's Legend (not served by any registry): keeps its settings only.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
