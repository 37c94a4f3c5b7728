/*
 * Puts the detail screen back into its loading state. The progress bar, loading text and cancel
 * button are shown, and the retry button and error text are hidden.
 */
package com.velvoria.atkins;

import android.view.View;

class  RefreshClickListener implements View.OnClickListener{

	final FavRecipeDescription description;
	
	RefreshClickListener(FavRecipeDescription description){
		this.description = description;
	}

	@Override
	public void onClick(View v) {
			description.progressBar.setVisibility(View.VISIBLE);
		    description.loadingText.setVisibility(View.VISIBLE);  
		    description.cancelButton.setVisibility(View.VISIBLE);
		    description.retryButton.setVisibility(View.GONE);			  
		    description.errorText.setVisibility(View.GONE);
		    // With no loader, the views switch but nothing restarts; otherwise the loader is
		    // stopped and then started again.
		    if(description.loader!=null){
				  description.loader.stop();
				  description.loader.start();
				  }
	}
}
