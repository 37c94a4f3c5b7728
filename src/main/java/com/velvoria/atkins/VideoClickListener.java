/*
 * Opens the recipe's video with whatever app handles ACTION_VIEW for its URL, or shows a toast
 * when the video field is "none".
 */
package com.velvoria.atkins;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

class  VideoClickListener implements View.OnClickListener{

	final FavRecipeDescription description;
	
	VideoClickListener(FavRecipeDescription description){
		this.description = description;
	}
	
	@Override
	public void onClick(View v) {
    // The "none" check reads the video field, but the URL below comes from the button's tag; only
    // the tag read and the launch are inside the try.
    if(description.video.equals("none"))Toast.makeText(description.getApplicationContext(), "No Video Available.", Toast.LENGTH_LONG).show();
    else
    	try{
         String video_url=description.videoButton.getTag().toString();
         Intent intent =new Intent(Intent.ACTION_VIEW, Uri.parse(video_url));
         description.startActivity(intent);
    	}catch(Exception e)
    	{
    		// Any failure, including a missing tag or no app for ACTION_VIEW, is logged and told.
    		e.printStackTrace();
    		Toast.makeText(description.getApplicationContext(), "The video could not be opened.", Toast.LENGTH_LONG).show();
    	}
	}

}
