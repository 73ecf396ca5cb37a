// Stand-in for SectionedRecyclerViewAdapter (not served by any registry): a RecyclerView adapter
// that lays its sections out one after another, each as its header and then its items, and hands
// each row to its section with the position inside the section.
package io.github.luizgrp.sectionedrecyclerviewadapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class SectionedRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int VIEW_TYPE_HEADER = 0;
    public static final int VIEW_TYPE_ITEM_LOADED = 2;
    /**
     * The library spends these six view-type slots per section on header, footer, loaded item,
     * loading, failed and empty rows; this stub only ever produces the header and loaded-item
     * ones.
     */
    private static final int VIEW_TYPE_QTY = 6;

    private final LinkedHashMap<String, Section> sections = new LinkedHashMap<>();
    private final Map<Section, Integer> sectionViewTypes = new HashMap<>();
    private int nextViewType = 0;

    public String addSection(Section section) {
        String tag = UUID.randomUUID().toString();
        addSection(tag, section);
        return tag;
    }

    public void addSection(String tag, Section section) {
        sections.put(tag, section);
        sectionViewTypes.put(section, nextViewType);
        nextViewType += VIEW_TYPE_QTY;
    }

    public Section getSection(String tag) {
        return sections.get(tag);
    }

    public void removeSection(String tag) {
        Section section = sections.remove(tag);
        if (section != null) sectionViewTypes.remove(section);
    }

    public void removeSection(Section section) {
        sections.values().remove(section);
        sectionViewTypes.remove(section);
    }

    public void removeAllSections() {
        sections.clear();
        sectionViewTypes.clear();
    }

    public int getSectionCount() {
        return sections.size();
    }

    public List<Section> getCopyOfSectionsMap() {
        return new ArrayList<>(sections.values());
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (Section section : sections.values()) count += section.getSectionItemsTotal();
        return count;
    }

    /** The section that shows the adapter position. */
    public Section getSectionForPosition(int position) {
        int start = 0;
        for (Section section : sections.values()) {
            int end = start + section.getSectionItemsTotal();
            if (position >= start && position < end) return section;
            start = end;
        }
        throw new IndexOutOfBoundsException("Invalid position " + position);
    }

    /** The adapter position of the section's first row (its header, if it has one). */
    public int getSectionPosition(Section section) {
        int start = 0;
        for (Section s : sections.values()) {
            if (s == section) return start;
            start += s.getSectionItemsTotal();
        }
        return -1;
    }

    /** The position among the section's content items, not counting its header. */
    public int getPositionInSection(int position) {
        Section section = getSectionForPosition(position);
        return position - getSectionPosition(section) - (section.hasHeader() ? 1 : 0);
    }

    /** VIEW_TYPE_HEADER or VIEW_TYPE_ITEM_LOADED, whichever the row at the position is. */
    public int getSectionItemViewType(int position) {
        return getItemViewType(position) % VIEW_TYPE_QTY;
    }

    @Override
    public int getItemViewType(int position) {
        Section section = getSectionForPosition(position);
        boolean header = section.hasHeader() && position == getSectionPosition(section);
        return sectionViewTypes.get(section) + (header ? VIEW_TYPE_HEADER : VIEW_TYPE_ITEM_LOADED);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        for (Map.Entry<Section, Integer> entry : sectionViewTypes.entrySet()) {
            if (viewType - entry.getValue() < 0 || viewType - entry.getValue() >= VIEW_TYPE_QTY) continue;
            Section section = entry.getKey();
            boolean header = viewType % VIEW_TYPE_QTY == VIEW_TYPE_HEADER;
            int layout = header ? section.getHeaderResourceId() : section.getItemResourceId();
            View view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
            return header ? section.getHeaderViewHolder(view) : section.getItemViewHolder(view);
        }
        throw new IllegalArgumentException("Invalid viewType " + viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Section section = getSectionForPosition(position);
        if (section.hasHeader() && position == getSectionPosition(section)) {
            section.onBindHeaderViewHolder(holder);
        } else {
            section.onBindItemViewHolder(holder, getPositionInSection(position));
        }
    }
}
