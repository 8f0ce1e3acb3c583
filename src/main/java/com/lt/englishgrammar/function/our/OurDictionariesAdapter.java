package com.lt.englishgrammar.function.our;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lt.englishgrammar.R;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;

/**
 * Rows of the maker's other apps: avatar, name, description and a link to the app's store page.
 */
public final class OurDictionariesAdapter extends RecyclerView.Adapter<AppViewHolder> {
    private final ArrayList<AppModel> apps;
    private final Context context;

    public OurDictionariesAdapter(@NotNull ArrayList<AppModel> apps, @NotNull Context context) {
        this.apps = apps;
        this.context = context;
    }

    @NotNull
    @Override
    public AppViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        return new AppViewHolder(LayoutInflater.from(context).inflate(R.layout.item_app, parent, false));
    }

    @Override
    public void onBindViewHolder(@NotNull AppViewHolder holder, int position) {
        final AppModel app = apps.get(position);
        holder.getAppNameView().setText(app.getAppName());
        holder.getDescriptionView().setText(app.getDes());
        holder.getAvatarView().setImageResource(
                context.getResources().getIdentifier(app.getAvatar(), "drawable", context.getPackageName()));
        holder.getOpenStoreView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openStore(app.getPackages());
            }
        });
    }

    private void openStore(String packageName) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }
}
