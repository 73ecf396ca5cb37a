// Stand-in for MPAndroidChart's IBarDataSet (not served by any registry): a bar data set as
// BarData and the bar renderer see it.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.BarEntry;

public interface IBarDataSet extends IDataSet<BarEntry> {
}
