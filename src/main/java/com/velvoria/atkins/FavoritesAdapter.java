/*
 * Supplies the rows of the favourites list from the list held by FavouriteListFragment, showing
 * each recipe's name, its total time and a thumbnail. getView reads the fragment's favourites,
 * context, image options and resources on every call, so the fragment must stay attached while the
 * list is drawn. Thumbnails load asynchronously through the shared ImageLoader, and each row gets
 * its own RecipeImageListener to adjust the image bounds once the bitmap arrives.
 */
package com.velvoria.atkins;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class FavoritesAdapter extends BaseAdapter {
	
	final FavouriteListFragment favoritesFragment;
	private LayoutInflater inflater;
	
	public FavoritesAdapter(FavouriteListFragment favoritesFragment, Context context) {
		this.favoritesFragment = favoritesFragment;
		inflater = LayoutInflater.from(context);
	}

    @Override
    public int getCount() {
        // The count comes from the fragment's list on each call, so notifyDataSetChanged must
        // follow any change to that list before the list view redraws.
        return favoritesFragment.favourites.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call and convertView is not reused. Passing parent with
        // attachToRoot false applies the row's layout params without adding the row to parent.
        LayoutInflater rowInflater = (LayoutInflater) favoritesFragment.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View row = rowInflater.inflate(R.layout.fav_recipelist, parent, false);
		
		TextView title = (TextView) row.findViewById(R.id.fav_title);
		TextView time = (TextView) row.findViewById(R.id.fav_time);
		ImageView thumb = (ImageView) row.findViewById(R.id.fav_icon);
		
		thumb.setBackgroundColor(Color.TRANSPARENT);
		
		// The font file is loaded from the app's assets again for every row.
		Typeface font = Typeface.createFromAsset(favoritesFragment.getActivity().getAssets(), "sinkin_sans_400_regular.ttf");
		title.setTypeface(font);
		time.setTypeface(font);
		
		title.setTextColor(Color.parseColor("#5b5b5b"));
		time.setTextColor(favoritesFragment.getResources().getColor(R.color.orange));
		
		title.setText(favoritesFragment.favourites.get(position).getName());
		
		try {
			// Only the first space-separated token of each time counts. For example, "10 min" and
			// "20 min" give 10 + 20 = 30, which is shown as "30 min", and an empty time counts as
			// 0.
			String[] prep_time_array = favoritesFragment.favourites.get(position).getPrepTime().split(" ");
			String[] cooking_time_array = favoritesFragment.favourites.get(position).getCookingTime().split(" ");
			
			int prep_time = 0;
			if(prep_time_array[0] != null && prep_time_array[0].trim().length() > 0) {
				prep_time = Integer.valueOf(prep_time_array[0]);
			}
			
			int cooking_time = 0;
			if(cooking_time_array[0] != null && cooking_time_array[0].trim().length() > 0) {
				cooking_time = Integer.valueOf(cooking_time_array[0]);
			}
			
			int total_time = prep_time+cooking_time;
			time.setText(total_time+" min");
		} catch(NumberFormatException e) {
			e.printStackTrace();
		} catch(Exception e) {
			e.printStackTrace();
		}
		
		// The thumbnail path comes from the recipe id, not the recipe's image field. For example,
		// id "12" gives uploadUrl + "recipe/12.jpg".
		String imageUrl = AppState.uploadUrl+"recipe/"+favoritesFragment.favourites.get(position).getRecipeId()+".jpg";
		try {
			// Decoding first and then turning spaces into %20 gives one form whatever the input:
			// "a b", "a%20b" and "a+b" all end as "a%20b".
			imageUrl = URLDecoder.decode(imageUrl, "UTF-8");
			imageUrl = imageUrl.replaceAll(" ", "%20");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		
		if(imageUrl != null && imageUrl.trim().length() > 0) {
			ImageLoader.getInstance().displayImage(imageUrl, thumb, favoritesFragment.imageOptions, new RecipeImageListener(this, thumb));
		}
		
		return row;
    }
}
