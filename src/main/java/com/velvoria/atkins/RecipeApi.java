/*
 * Fetches cuisines, tags and recipe lists from PHP endpoints under AppState.baseUrl with blocking
 * HTTP GET requests, then parses the JSON replies. Results are published through static AppState
 * fields rather than return values. Each method follows the same sequence: build a client with
 * fixed timeouts, read the body as text, strip the byte order mark and check the "success" field.
 * On success it replaces a list in AppState; otherwise it records the server's message. The three
 * recipe methods all write AppState.favouriteList, so whichever of them succeeds last decides its
 * contents.
 */
package com.velvoria.atkins;

import android.util.Log;

import java.io.IOException;
import java.net.URLDecoder;
import java.util.ArrayList;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Callers read AppState.resultCode and the list fields only after the boolean result comes back. A
 * false result can leave those fields as an earlier call set them.
 */
public class RecipeApi {
	
	/**
	 * Copied once from AppState.baseUrl when this class is initialised, so later changes to
	 * AppState.baseUrl do not reach these requests.
	 */
	static String baseUrl = AppState.baseUrl;
		
	/**
	 * Returns true once a response body was read and parsed, even if it reports failure. Callers
	 * check AppState.resultCode to tell those cases apart. False means there was no body, a body
	 * that does not parse or a network error. A body without a charset is read as UTF-8.
	 */
	public static boolean fetchCuisines() {
		boolean status = false;
		// Both timeouts are in milliseconds: 3000 to open the connection and 10000 to wait for
		// data while reading. When either expires, an IOException is raised and the method returns
		// false.
		int timeoutConnection = 3000;
	    int timeoutSocket = 10000;
	  
		HttpParams httpParameters = new BasicHttpParams();
		HttpConnectionParams.setConnectionTimeout(httpParameters, timeoutConnection);
	    HttpConnectionParams.setSoTimeout(httpParameters, timeoutSocket);
		// A new client is built for each call, so no connection or cookie state carries over from
		// one request to the next.
		HttpClient httpClient = new DefaultHttpClient(httpParameters);
		
		String getURL = baseUrl+"getAllCuisines.php";
		
		HttpGet getRequest = new HttpGet(getURL);
		
		try {
			// execute blocks until the reply arrives or a timeout fires, so callers must run this
			// off Android's main thread, which rejects network access.
			HttpResponse response = httpClient.execute(getRequest);
			
			// The HTTP status code is never checked. An error page that has a body is read like
			// any other reply and fails at the JSON step.
			HttpEntity httpEntity = response.getEntity();
			
			if(httpEntity == null) {
				return status;
			}
			
			String response_result = EntityUtils.toString(httpEntity, "UTF-8");
			// strip a UTF-8 byte order mark
			response_result = response_result.replaceAll("\ufeff", "");
			// Prints the whole body to standard output, which Android sends to the log.
			System.out.println("**** response---"+response_result);
			
			// Set before parsing; a body that is not valid JSON clears it again below.
			status = true;
			
			try {
				// A JSONException anywhere below abandons the whole list, including a missing
				// field in a single item, and gives false. The list field from the earlier call
				// stays in place.
				JSONObject json = new JSONObject(response_result);
				
				// getString throws JSONException when "success" is missing, which gives false
				// before any AppState field has changed.
				String status_response = json.getString("success");
				
				// The list is built fresh on each call and published only after every item has
				// parsed, so it never mixes items from two replies.
				ArrayList<CuisineItem> cuisine_list = new ArrayList<CuisineItem>();
				
				// Only the exact string "1" counts as success. Any other value, such as "0", takes
				// the error branch.
				if(status_response.equals("1")) {
					
					JSONArray cuisine_array = json.getJSONArray("cuisine");
					
					// An empty "cuisine" array skips the loop and still replaces
					// AppState.cuisineList with an empty list.
					for(int i=0; i<cuisine_array.length(); i++) {
						CuisineItem item = new CuisineItem();
						
						// Each field is encoded to UTF-8 bytes and decoded again with the same
						// charset, which gives back the same text for ordinary strings.
						String id = new String(cuisine_array.getJSONObject(i).getString("id").getBytes("UTF-8"), "UTF-8");
						String cuisine_name = new String(cuisine_array.getJSONObject(i).getString("cname").getBytes("UTF-8"), "UTF-8");
						String cuisine_image = new String(cuisine_array.getJSONObject(i).getString("cphoto").getBytes("UTF-8"), "UTF-8");
						String cuisine_description = new String(cuisine_array.getJSONObject(i).getString("counter").getBytes("UTF-8"), "UTF-8");
						
						// parseInt throws NumberFormatException for an id such as "12a". None of
						// the catch blocks takes that type, so the exception leaves this method
						// and reaches the caller.
						item.setId(Integer.parseInt(id));
						item.setTitle(cuisine_name);
						// The one-argument URLDecoder.decode turns %xx escapes and '+' into
						// characters using the platform default charset, so "a%20b+c" becomes "a b
						// c".
						item.setImageUrl(URLDecoder.decode(cuisine_image));
						item.setDescription(cuisine_description);
						
						cuisine_list.add(item);
					}
					// resultCode is written only after the loop. If an item fails to parse,
					// resultCode keeps whatever the previous call left there.
					AppState.resultCode = status_response;
					AppState.cuisineList = cuisine_list;
				} else {
					AppState.resultCode = status_response;
					// On failure the server's message is kept in AppState.errorMessage. A reply
					// without "message" throws, and gives false, after resultCode has been set.
					AppState.errorMessage = json.getString("message");
				}
			} catch(JSONException e) {
				Log.e("JSON Parser", "Error parsing data " + e.toString());
				status = false;
			}
		} catch(ClientProtocolException e) {
			// Network failures and timeouts during execute or while the body is read land here
			// before status is set, so the method returns false.
			e.printStackTrace();
		} catch(IOException e) {
			e.printStackTrace();
		}
		return status;
	}

	/**
	 * Loads the recipes of one cuisine into AppState.favouriteList, replacing whatever an earlier
	 * recipe fetch or search stored there. The id is appended in decimal, so 7 gives
	 * getRecipeByCuisineId.php?cuisine_id=7. The return value and failure handling match
	 * fetchCuisines.
	 */
	public static boolean fetchRecipesByCuisine(int id) {
		boolean status = false;
		int timeoutConnection = 3000;
	    int timeoutSocket = 10000;

		HttpParams httpParameters = new BasicHttpParams();
		HttpConnectionParams.setConnectionTimeout(httpParameters, timeoutConnection);
	    HttpConnectionParams.setSoTimeout(httpParameters, timeoutSocket);
		HttpClient httpClient = new DefaultHttpClient(httpParameters);
		
		String getURL = baseUrl+"getRecipeByCuisineId.php?cuisine_id="+id;
		
		HttpGet getRequest = new HttpGet(getURL);
		
		try {
			HttpResponse response = httpClient.execute(getRequest);
			
			HttpEntity httpEntity = response.getEntity();
			
			if(httpEntity == null) {
				return status;
			}
			
			String response_result = EntityUtils.toString(httpEntity, "UTF-8");
			// strip a UTF-8 byte order mark
			response_result = response_result.replaceAll("\ufeff", "");
			System.out.println("response---"+response_result);
			
			// From here on, only a JSON parse failure turns the result back to false.
			status = true;
			
			try {
				JSONObject json = new JSONObject(response_result);
				
				String status_response = json.getString("success");
				
				ArrayList<FavouriteRecipe> recipe_list = new ArrayList<FavouriteRecipe>();
				
				if(status_response.equals("1")) {
					
					// Recipes arrive under the key "recipe", and a reply without it throws
					// JSONException and gives false.
					JSONArray favourites_array = json.getJSONArray("recipe");
					
					// Every item must carry all eleven keys read below. One missing key throws
					// JSONException and discards the whole batch.
					for(int i=0; i<favourites_array.length(); i++) {
						FavouriteRecipe recipe = new FavouriteRecipe();
						
						String recipe_id = new String(favourites_array.getJSONObject(i).getString("recipeid").getBytes("UTF-8"), "UTF-8");
						String cuisine_id = new String(favourites_array.getJSONObject(i).getString("cuisineid").getBytes("UTF-8"), "UTF-8");
						String recipe_name = new String(favourites_array.getJSONObject(i).getString("recipename").getBytes("UTF-8"), "UTF-8");
						String recipe_desc = new String(favourites_array.getJSONObject(i).getString("recipe_desc").getBytes("UTF-8"), "UTF-8");
						String recipe_ingr = new String(favourites_array.getJSONObject(i).getString("recipe_ingredients").getBytes("UTF-8"), "UTF-8");
						String prep_time = new String(favourites_array.getJSONObject(i).getString("prep_time").getBytes("UTF-8"), "UTF-8");
						String cooking_time = new String(favourites_array.getJSONObject(i).getString("cooking_time").getBytes("UTF-8"), "UTF-8");
						// Key lookup is case-sensitive, so this key must appear with a capital M
						// in the reply.
						String method = new String(favourites_array.getJSONObject(i).getString("Method").getBytes("UTF-8"), "UTF-8");
						String recipe_image = new String(favourites_array.getJSONObject(i).getString("recipe_image").getBytes("UTF-8"), "UTF-8");
						String video_link = new String(favourites_array.getJSONObject(i).getString("video_link").getBytes("UTF-8"), "UTF-8");
						String ratings = new String(favourites_array.getJSONObject(i).getString("ratings").getBytes("UTF-8"), "UTF-8");
						
						recipe.setRecipeId(recipe_id);
						// The recipe id stays a string, while the cuisine id is parsed into an
						// int. A non-numeric cuisineid throws NumberFormatException, which leaves
						// the method.
						recipe.setCuisineId(Integer.parseInt(cuisine_id));
						recipe.setName(recipe_name);
						recipe.setDescription(recipe_desc);
						recipe.setIngredients(recipe_ingr);
						recipe.setImage(recipe_image);
						recipe.setRatings(ratings);
						// Prep and cooking times are stored as raw text. FavoritesAdapter later
						// adds their leading numbers, so "10 min" and "20 min" show as "30 min".
						recipe.setPrepTime(prep_time);
						recipe.setVideoLink(video_link);
						recipe.setMethod(method);
						recipe.setCookingTime(cooking_time);
						
						recipe_list.add(recipe);
					}
					AppState.resultCode = status_response;
					// The list reference is swapped rather than the old list being cleared, so a
					// reference taken earlier still holds the previous items.
					AppState.favouriteList = recipe_list;
				} else {
					AppState.resultCode = status_response;
					// As in fetchCuisines, a reply without "message" throws after resultCode has
					// been set, and the method returns false.
					AppState.errorMessage = json.getString("message");
				}
			} catch(JSONException e) {
				Log.e("JSON Parser", "Error parsing data " + e.toString());
				status = false;
			}
		} catch(ClientProtocolException e) {
			e.printStackTrace();
		} catch(IOException e) {
			e.printStackTrace();
		}
		return status;
	}

	/**
	 * Asks the server for recipes that match a name and an ingredient text, and stores them in
	 * AppState.favouriteList. Both values go into the query string exactly as given, without URL
	 * encoding, so they must already be valid there. A name like "apple pie" contains a space,
	 * which HttpGet rejects with an IllegalArgumentException thrown outside the try, and an "&"
	 * starts a new parameter. A null argument is sent as the text "null".
	 */
	public static boolean searchRecipes(String recipe_name, String recipe_ingredients) {
		boolean status = false;
		int timeoutConnection = 3000;
	    int timeoutSocket = 10000;

		HttpParams httpParameters = new BasicHttpParams();
		HttpConnectionParams.setConnectionTimeout(httpParameters, timeoutConnection);
	    HttpConnectionParams.setSoTimeout(httpParameters, timeoutSocket);
		HttpClient httpClient = new DefaultHttpClient(httpParameters);
		
		String getURL = baseUrl+"searchRecipes.php?recipe_name="+recipe_name+"&recipe_ingredients="+recipe_ingredients;
		
		HttpGet getRequest = new HttpGet(getURL);
		
		// Logs the full request URL, search text included.
		System.out.println("postURL---"+getURL);
		
		try {
			HttpResponse response = httpClient.execute(getRequest);
			
			HttpEntity httpEntity = response.getEntity();
			
			if(httpEntity == null) {
				return status;
			}
			
			String response_result = EntityUtils.toString(httpEntity, "UTF-8");
			// strip a UTF-8 byte order mark
			response_result = response_result.replaceAll("\ufeff", "");
			System.out.println("response---"+response_result);
			
			// The rule for the return value is the same as in fetchCuisines: true once a body has
			// been read, false again only if the JSON does not parse.
			status = true;
			
			try {
				JSONObject json = new JSONObject(response_result);
				
				String status_response = json.getString("success");
				
				ArrayList<FavouriteRecipe> recipe_list = new ArrayList<FavouriteRecipe>();
				
				if(status_response.equals("1")) {
					
					// The reply uses the same "recipe" array and keys as fetchRecipesByCuisine, so
					// the parsing below must change together with that method.
					JSONArray favourites_array = json.getJSONArray("recipe");
					
					for(int i=0; i<favourites_array.length(); i++) {
						FavouriteRecipe recipe = new FavouriteRecipe();
						
						String recipe_id = new String(favourites_array.getJSONObject(i).getString("recipeid").getBytes("UTF-8"), "UTF-8");
						String cuisine_id = new String(favourites_array.getJSONObject(i).getString("cuisineid").getBytes("UTF-8"), "UTF-8");
						String recipe_title = new String(favourites_array.getJSONObject(i).getString("recipename").getBytes("UTF-8"), "UTF-8");
						String recipe_desc = new String(favourites_array.getJSONObject(i).getString("recipe_desc").getBytes("UTF-8"), "UTF-8");
						String recipe_ingr = new String(favourites_array.getJSONObject(i).getString("recipe_ingredients").getBytes("UTF-8"), "UTF-8");
						String prep_time = new String(favourites_array.getJSONObject(i).getString("prep_time").getBytes("UTF-8"), "UTF-8");
						String cooking_time = new String(favourites_array.getJSONObject(i).getString("cooking_time").getBytes("UTF-8"), "UTF-8");
						String method = new String(favourites_array.getJSONObject(i).getString("Method").getBytes("UTF-8"), "UTF-8");
						String recipe_image = new String(favourites_array.getJSONObject(i).getString("recipe_image").getBytes("UTF-8"), "UTF-8");
						String video_link = new String(favourites_array.getJSONObject(i).getString("video_link").getBytes("UTF-8"), "UTF-8");
						String ratings = new String(favourites_array.getJSONObject(i).getString("ratings").getBytes("UTF-8"), "UTF-8");
						
						recipe.setRecipeId(recipe_id);
						// A non-numeric cuisineid throws NumberFormatException out of the method,
						// the same as in the cuisine fetch.
						recipe.setCuisineId(Integer.parseInt(cuisine_id));
						recipe.setName(recipe_title);
						recipe.setDescription(recipe_desc);
						recipe.setIngredients(recipe_ingr);
						recipe.setImage(recipe_image);
						recipe.setRatings(ratings);
						recipe.setPrepTime(prep_time);
						recipe.setVideoLink(video_link);
						recipe.setMethod(method);
						recipe.setCookingTime(cooking_time);
						
						recipe_list.add(recipe);
					}
					AppState.resultCode = status_response;
					// A successful search with an empty array sets the list to empty rather than
					// keeping the previous results.
					AppState.favouriteList = recipe_list;
				} else {
					AppState.resultCode = status_response;
					// When the search fails, the server's message replaces AppState.errorMessage
					// and the previous list stays in place.
					AppState.errorMessage = json.getString("message");
				}
			} catch(JSONException e) {
				Log.e("JSON Parser", "Error parsing data " + e.toString());
				status = false;
			}
		} catch(ClientProtocolException e) {
			e.printStackTrace();
		} catch(IOException e) {
			e.printStackTrace();
		}
		return status;
	}

	/**
	 * Stores the parsed Tag list in AppState.tagList. The return value follows the same rule as
	 * fetchCuisines.
	 */
	public static boolean fetchTags() {
		boolean status = false;
		int timeoutConnection = 3000;
	    int timeoutSocket = 10000;
	  
		HttpParams httpParameters = new BasicHttpParams();
		HttpConnectionParams.setConnectionTimeout(httpParameters, timeoutConnection);
	    HttpConnectionParams.setSoTimeout(httpParameters, timeoutSocket);
		HttpClient httpClient = new DefaultHttpClient(httpParameters);
		
		// This endpoint takes no parameters and returns every tag.
		String getURL = baseUrl+"getAllTags.php";
		
		HttpGet getRequest = new HttpGet(getURL);
		
		System.out.println("postURL---"+getURL);
		
		try {
			HttpResponse response = httpClient.execute(getRequest);
			
			HttpEntity httpEntity = response.getEntity();
			
			if(httpEntity == null) {
				return status;
			}
			
			String response_result = EntityUtils.toString(httpEntity, "UTF-8");
			// strip a UTF-8 byte order mark
			response_result = response_result.replaceAll("\ufeff", "");
			System.out.println("response---"+response_result);
			
			status = true;
			
			try {
				JSONObject json = new JSONObject(response_result);
				
				String status_response = json.getString("success");
				
				ArrayList<Tag> tag_list = new ArrayList<Tag>();
				
				if(status_response.equals("1")) {
					
					// Tags come under the key "tags", and each item needs both "id" and "tname".
					JSONArray tag_array = json.getJSONArray("tags");
					
					for(int i=0; i<tag_array.length(); i++) {
						Tag tag = new Tag();
						
						String id = new String(tag_array.getJSONObject(i).getString("id").getBytes("UTF-8"), "UTF-8");
						String tag_name = new String(tag_array.getJSONObject(i).getString("tname").getBytes("UTF-8"), "UTF-8");
						
						// A tag id that is not an integer throws NumberFormatException, which no
						// catch block here takes.
						tag.setId(Integer.parseInt(id));
						tag.setName(tag_name);
						
						tag_list.add(tag);
					}
					AppState.resultCode = status_response;
					// An empty "tags" array still replaces AppState.tagList with an empty list.
					AppState.tagList = tag_list;
				} else {
					AppState.resultCode = status_response;
					AppState.errorMessage = json.getString("message");
				}
			} catch(JSONException e) {
				Log.e("JSON Parser", "Error parsing data " + e.toString());
				status = false;
			}
		} catch(ClientProtocolException e) {
			e.printStackTrace();
		} catch(IOException e) {
			e.printStackTrace();
		}
		return status;
	}

	/**
	 * Runs the same request and parsing as fetchRecipesByCuisine but keyed by tag, so 3 gives
	 * getRecipeByTagId.php?tag_id=3. The result also lands in AppState.favouriteList, replacing
	 * any cuisine or search results.
	 */
	public static boolean fetchRecipesByTag(int id) {
		boolean status = false;
		int timeoutConnection = 3000;
	    int timeoutSocket = 10000;

		HttpParams httpParameters = new BasicHttpParams();
		HttpConnectionParams.setConnectionTimeout(httpParameters, timeoutConnection);
	    HttpConnectionParams.setSoTimeout(httpParameters, timeoutSocket);
		HttpClient httpClient = new DefaultHttpClient(httpParameters);
		
		String getURL = baseUrl+"getRecipeByTagId.php?tag_id="+id;
		
		HttpGet getRequest = new HttpGet(getURL);
		
		System.out.println("postURL---"+getURL);
		
		try {
			HttpResponse response = httpClient.execute(getRequest);
			
			HttpEntity httpEntity = response.getEntity();
			
			if(httpEntity == null) {
				return status;
			}
			
			String response_result = EntityUtils.toString(httpEntity, "UTF-8");
			// strip a UTF-8 byte order mark
			response_result = response_result.replaceAll("\ufeff", "");
			System.out.println("response---"+response_result);
			
			status = true;
			
			try {
				JSONObject json = new JSONObject(response_result);
				
				String status_response = json.getString("success");
				
				ArrayList<FavouriteRecipe> recipe_list = new ArrayList<FavouriteRecipe>();
				
				if(status_response.equals("1")) {
					
					// Each item must have the same eleven keys as in the cuisine fetch, or the
					// whole batch is discarded.
					JSONArray recipe_array = json.getJSONArray("recipe");
					
					for(int i=0; i<recipe_array.length(); i++) {
						FavouriteRecipe recipe = new FavouriteRecipe();
						
						String recipe_id = new String(recipe_array.getJSONObject(i).getString("recipeid").getBytes("UTF-8"), "UTF-8");
						String cuisine_id = new String(recipe_array.getJSONObject(i).getString("cuisineid").getBytes("UTF-8"), "UTF-8");
						String recipe_name = new String(recipe_array.getJSONObject(i).getString("recipename").getBytes("UTF-8"), "UTF-8");
						String recipe_desc = new String(recipe_array.getJSONObject(i).getString("recipe_desc").getBytes("UTF-8"), "UTF-8");
						String recipe_ingr = new String(recipe_array.getJSONObject(i).getString("recipe_ingredients").getBytes("UTF-8"), "UTF-8");
						String prep_time = new String(recipe_array.getJSONObject(i).getString("prep_time").getBytes("UTF-8"), "UTF-8");
						String cooking_time = new String(recipe_array.getJSONObject(i).getString("cooking_time").getBytes("UTF-8"), "UTF-8");
						String method = new String(recipe_array.getJSONObject(i).getString("Method").getBytes("UTF-8"), "UTF-8");
						String recipe_image = new String(recipe_array.getJSONObject(i).getString("recipe_image").getBytes("UTF-8"), "UTF-8");
						String video_link = new String(recipe_array.getJSONObject(i).getString("video_link").getBytes("UTF-8"), "UTF-8");
						String ratings = new String(recipe_array.getJSONObject(i).getString("ratings").getBytes("UTF-8"), "UTF-8");
						
						recipe.setRecipeId(recipe_id);
						// A non-numeric cuisineid throws NumberFormatException out of the method.
						recipe.setCuisineId(Integer.parseInt(cuisine_id));
						recipe.setName(recipe_name);
						recipe.setDescription(recipe_desc);
						recipe.setIngredients(recipe_ingr);
						recipe.setImage(recipe_image);
						recipe.setRatings(ratings);
						recipe.setPrepTime(prep_time);
						recipe.setVideoLink(video_link);
						recipe.setMethod(method);
						recipe.setCookingTime(cooking_time);
						
						recipe_list.add(recipe);
					}
					AppState.resultCode = status_response;
					// resultCode and the list change together only when the whole array has
					// parsed.
					AppState.favouriteList = recipe_list;
				} else {
					AppState.resultCode = status_response;
					// A reply without "message" throws after resultCode has been set, and the
					// method returns false.
					AppState.errorMessage = json.getString("message");
				}
			} catch(JSONException e) {
				Log.e("JSON Parser", "Error parsing data " + e.toString());
				status = false;
			}
		} catch(ClientProtocolException e) {
			e.printStackTrace();
		} catch(IOException e) {
			e.printStackTrace();
		}
		return status;
	}
}
