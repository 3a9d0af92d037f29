/*
 * Shows one text row per entry in the app's files/stickers folder. onResume and readPacks rescan
 * that folder into packs and then tell the inline adapter to rebind. The adapter reads packs on
 * every bind and count, so packs must be replaced before notifyDataSetChanged is called.
 * StickerImporter calls readPacks after an import, so a new pack appears without leaving the
 * screen.
 */
package com.minovan.whats.sticker.creator.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import com.minovan.wastickerapp.sticker.creator.R;

import java.io.File;

public class DashboardFragment extends Fragment {
    /**
     * Starts empty, so a list shown before the first scan has zero rows rather than failing on
     * null.
     */
    private String[] packs = {};
    private final RecyclerView.Adapter<ViewHolder> adapter = new RecyclerView.Adapter<ViewHolder>() {
        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(android.R.layout.simple_list_item_1, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText(packs[position]);
        }

        @Override
        public int getItemCount() {
            return packs.length;
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView list = (RecyclerView) inflater.inflate(R.layout.dashboard_fragment, container, false);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(adapter);
        return list;
    }

    @Override
    public void onResume() {
        super.onResume();
        readPacks();
    }

    public void readPacks() {
        // readPacks can run while the fragment has no context, for example when an import
        // finishes; in that case the current list is kept.
        if (getContext() != null) {
            String[] names = new File(getContext().getFilesDir(), "stickers").list();
            // File.list() gives null when the folder doesn't exist yet or can't be read; the empty
            // array keeps getItemCount at zero.
            packs = names == null ? new String[0] : names;
            adapter.notifyDataSetChanged();
        }
    }
}
