/*
 * Loads the recipes of the fragment's selectedCuisine in the background behind a progress dialog,
 * then opens RecipeListActvity. The move needs both the fetch's boolean result and
 * AppState.resultCode equal to "1", ignoring case; failing either calls showRecipeError. The
 * intent carries no extras.
 */
package com.velvoria.atkins;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;

public  class RecipeListTask extends AsyncTask<String, Void, String> {
	
	final CuisineListFragment fragment;
	
	boolean loaded=false;
    
   public RecipeListTask(CuisineListFragment fragment) {
    	this.fragment=fragment;	
	}
    
    @Override
    protected void onPreExecute() { 
		fragment.progressDialog = new ProgressDialog(fragment.getActivity());
		fragment.progressDialog.setMessage("Please Wait...");
        fragment.progressDialog.show();   
        
   }
    
    @Override
    protected String doInBackground(String... params) {
    	loaded=RecipeApi.fetchRecipesByCuisine(fragment.selectedCuisine);
       return "";
    }
 
    @Override
    protected void onProgressUpdate(Void... nothing) {}
 
    @Override
    protected void onPostExecute(String content) {	
    	// The dialog is closed first, so it never stays open on either the success or the error
    	// path.
    	fragment.progressDialog.cancel();
    	if(loaded){
    		if(AppState.resultCode.equalsIgnoreCase("1")){
    					Intent intent =new Intent(fragment.getActivity(),RecipeListActvity.class);
    					fragment.startActivity(intent);		
    		}
    		else fragment.showRecipeError(); 	
    	}else fragment.showRecipeError();
       	       
    }
    
    
    
}
