/*
 * Fetches the cuisine list off the main thread and fills the fragment's list view. onPreExecute
 * shows a progress dialog stored on the fragment, and doInBackground records whether the fetch
 * succeeded. onPostExecute runs back on the main thread, closes the dialog, and binds a new
 * adapter only when both the fetch result and AppState.resultCode say success. In every other case
 * it calls showCuisineError.
 */
package com.velvoria.atkins;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.util.Log;

public  class CuisineListTask extends AsyncTask<String, Void, String> {
	
	final CuisineListFragment fragment;
	boolean loaded=false;
    
   public CuisineListTask(CuisineListFragment fragment) {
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
    	loaded=RecipeApi.fetchCuisines();
       // The returned string is never read; the outcome reaches onPostExecute through loaded.
       return "";
    }
 
    @Override
    protected void onProgressUpdate(Void... nothing) {}
 
    @Override
    protected void onPostExecute(String content) {	
    	fragment.progressDialog.cancel();
    	if(loaded){
    		if(AppState.resultCode.equalsIgnoreCase("1")){
    		fragment.cuisineList=AppState.cuisineList;
    		Log.e("cuisinelist",""+fragment.cuisineList);
    		CuisineListAdapter adapter = new CuisineListAdapter(fragment, fragment.context);
    		adapter.notifyDataSetChanged();
    		fragment.cuisineListView.setAdapter(adapter);  
    					
    		}
    		else fragment.showCuisineError(); 	
    	}else fragment.showCuisineError();
       	       
    }
    
    
    
}
