// Stand-in for MPAndroidChart's PieDataSet (not served by any registry): the slices' entries and
// settings.
package com.github.mikephil.charting.data;

import java.util.List;

public class PieDataSet extends DataSet<PieEntry> {
    public PieDataSet(List<PieEntry> entries, String label) {
        super(entries, label);
    }
}
