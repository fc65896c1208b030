/*
 * Shows one text item per string in tools and turns a click into either opening ElectronActivity
 * or calling freemarker on the fragment with the clicked index. The adapter keeps the array and
 * fragment it is given and holds no state of its own.
 */
package com.example.administrator.housedemo.view.my.my_tool;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.administrator.housedemo.R;
import com.example.administrator.housedemo.view.my.MyFragment;
import com.example.administrator.housedemo.view.my.electron.ElectronActivity;

/**
 * The admin's tools in one row: [0] opens the electronic confirmation sheet, any other index
 * downloads that document through MyFragment.freemarker(index).
 */
public class MyToolAdapter extends RecyclerView.Adapter<MyToolAdapter.ToolHolder> {

    String[] tools;
    MyFragment fragment;

    public MyToolAdapter(String[] tools, MyFragment fragment) {
        this.tools = tools;
        this.fragment = fragment;
    }

    @Override
    public ToolHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated against the parent's context without attaching it, as RecyclerView requires.
        return new ToolHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_my_tool, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(ToolHolder holder, final int position) {
        holder.tv_tool.setText(tools[position]);
        holder.tv_tool.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is captured at bind time; e.g. tools of length 3 sends index 0 to
                // ElectronActivity and indexes 1 and 2 to freemarker.
                if (position == 0) {
                    // Started from the fragment, so it must be attached; a detached fragment
                    // returns null from getContext().
                    fragment.startActivity(new Intent(fragment.getContext(), ElectronActivity.class));
                } else {
                    fragment.freemarker(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return tools.length;
    }

    class ToolHolder extends RecyclerView.ViewHolder {
        TextView tv_tool;

        public ToolHolder(View itemView) {
            super(itemView);
            tv_tool = itemView.findViewById(R.id.tv_tool);
        }
    }
}
