/*
 * Shows a scrolling list of drawable resource ids, one per cell, with each image loaded into its
 * cell by Picasso and stretched to fill it. Tapping a cell starts MainActivity with a number
 * derived from the cell's position.
 */
package co.zalriza.com.pubghdwallpapers.Adepters;

import android.content.Context;
import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import co.zalriza.com.pubghdwallpapers.Activites.MainActivity;
import co.zalriza.com.pubghdwallpapers.R;

import com.squareup.picasso.Picasso;

public class gallery_img_adepters extends RecyclerView.Adapter<gallery_img_adepters.gellary_view_holder> {
 /**
  * Drawable resource ids, one per item; getItemCount returns its length, so it must not be null.
  */
 private   int[] imgs;
/**
 * Used both for Picasso loading and for starting MainActivity.
 */
Context context;

    public gallery_img_adepters(int[] imgs, Context context) {
        this.imgs = imgs;
        this.context = context;
    }



    @Override
    public gellary_view_holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the cell itself; parent still
        // supplies the layout params.
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.gallray_view_cell,parent, false);
        gellary_view_holder viewHolder=new gellary_view_holder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(gellary_view_holder holder, final int position) {
     int imgId=imgs[position];
        Picasso.with(context).load(imgId).into(holder.imageView);
        // FIT_XY stretches the image to the view's bounds without keeping aspect ratio.
        holder.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        // A new listener is set on every bind, so a recycled holder reports its current position,
        // not the one it was first bound to.
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(context,MainActivity.class);
                // The extra carries the wallpaper's number, counted from 1 as MainActivity's
                // image_<img_id> names are, so cell k of imgs must hold image_(k+1).
                intent.putExtra("img_id",position + 1);
                // If MainActivity is already in the task, the activities above it are closed.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
     return  imgs.length;
    }
public class gellary_view_holder extends RecyclerView.ViewHolder
{
    ImageView imageView;
    public gellary_view_holder(View view)
    {
        super(view);
        // The ImageView is looked up once per holder, so binding does not search the view tree
        // again.
        imageView=view.findViewById(R.id.image_view);

    }
    }
}
