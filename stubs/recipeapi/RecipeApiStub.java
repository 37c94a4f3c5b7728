package recipeapi;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the recipe web API, which cannot be had here. It listens on 127.0.0.1 and computes
 * the answers of getAllCuisines.php, getRecipeByCuisineId.php, getRecipeByTagId.php,
 * searchRecipes.php and getAllTags.php from stubs/recipes.json, and serves the cuisine and recipe
 * images under upload/ as small JPEGs of one colour.
 */
public class RecipeApiStub {

	final HttpServer server;
	final JSONObject data;

	/** Starts the server on the given port of 127.0.0.1; 0 takes a free one. */
	public RecipeApiStub(int port) throws IOException, JSONException {
		data = new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/recipes.json")), StandardCharsets.UTF_8));
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/", this::handle);
		server.start();
	}

	/** The base address, ending with a separator; images are under its upload/. */
	public String url() {
		return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
	}

	void handle(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		Map<String, String> query = new HashMap<String, String>();
		String rawQuery = exchange.getRequestURI().getRawQuery();
		if (rawQuery != null) {
			for (String pair : rawQuery.split("&")) {
				String[] nameValue = pair.split("=", 2);
				query.put(nameValue[0], nameValue.length > 1 ? URLDecoder.decode(nameValue[1], StandardCharsets.UTF_8) : "");
			}
		}
		int status = 200;
		byte[] body;
		try {
			if (path.startsWith("/upload/")) {
				body = image(path);
				if (body == null) {
					status = 404;
					body = new byte[0];
				}
			} else {
				body = answer(path.substring(path.lastIndexOf('/') + 1), query).toString().getBytes(StandardCharsets.UTF_8);
			}
		} catch (JSONException | RuntimeException e) {
			status = 400;
			body = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
		}
		exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	JSONObject answer(String page, Map<String, String> query) throws JSONException {
		JSONArray found = new JSONArray();
		String listName = "recipe";
		if (page.equals("getAllCuisines.php")) {
			listName = "cuisine";
			JSONArray cuisines = data.getJSONArray("cuisines");
			for (int i = 0; i < cuisines.length(); i++) {
				JSONObject cuisine = cuisines.getJSONObject(i);
				int counter = 0;
				for (int r = 0; r < recipes().length(); r++) {
					counter += recipes().getJSONObject(r).getInt("cuisine") == cuisine.getInt("id") ? 1 : 0;
				}
				found.put(new JSONObject().put("id", "" + cuisine.getInt("id")).put("cname", cuisine.getString("name"))
						.put("cphoto", url() + "upload/cuisine/" + cuisine.getInt("id") + ".jpg").put("counter", "" + counter));
			}
		} else if (page.equals("getAllTags.php")) {
			listName = "tags";
			JSONArray tags = data.getJSONArray("tags");
			for (int i = 0; i < tags.length(); i++) {
				found.put(new JSONObject().put("id", "" + tags.getJSONObject(i).getInt("id"))
						.put("tname", tags.getJSONObject(i).getString("name")));
			}
		} else {
			for (int i = 0; i < recipes().length(); i++) {
				JSONObject recipe = recipes().getJSONObject(i);
				if (matches(page, query, recipe)) {
					found.put(recipeJson(recipe));
				}
			}
		}
		if (found.length() == 0) {
			return new JSONObject().put("success", "0").put("message", "No " + listName + " found");
		}
		return new JSONObject().put("success", "1").put(listName, found);
	}

	JSONArray recipes() throws JSONException {
		return data.getJSONArray("recipes");
	}

	boolean matches(String page, Map<String, String> query, JSONObject recipe) throws JSONException {
		if (page.equals("getRecipeByCuisineId.php")) {
			return String.valueOf(recipe.getInt("cuisine")).equals(query.get("cuisine_id"));
		}
		if (page.equals("getRecipeByTagId.php")) {
			JSONArray tags = recipe.getJSONArray("tags");
			for (int t = 0; t < tags.length(); t++) {
				if (String.valueOf(tags.getInt(t)).equals(query.get("tag_id"))) {
					return true;
				}
			}
			return false;
		}
		if (page.equals("searchRecipes.php")) {
			return contains(recipe.getString("name"), query.get("recipe_name"))
					&& contains(recipe.getString("ingredients"), query.get("recipe_ingredients"));
		}
		throw new IllegalArgumentException("unknown page " + page);
	}

	static boolean contains(String text, String term) {
		return term == null || text.toLowerCase().contains(term.trim().toLowerCase());
	}

	JSONObject recipeJson(JSONObject recipe) throws JSONException {
		int id = recipe.getInt("id");
		return new JSONObject().put("recipeid", "" + id).put("cuisineid", "" + recipe.getInt("cuisine"))
				.put("recipename", recipe.getString("name")).put("recipe_desc", recipe.getString("description"))
				.put("recipe_ingredients", recipe.getString("ingredients"))
				.put("prep_time", recipe.getInt("prep") + " min").put("cooking_time", recipe.getInt("cook") + " min")
				.put("Method", recipe.getString("method")).put("recipe_image", url() + "upload/recipe/" + id + ".jpg")
				.put("video_link", recipe.getString("video")).put("ratings", recipe.getString("ratings"));
	}

	/** upload/cuisine/<id>.jpg or upload/recipe/<id>.jpg of an id in the data; null for others. */
	byte[] image(String path) throws JSONException, IOException {
		String[] parts = path.split("/");
		if (parts.length != 4 || !parts[3].endsWith(".jpg")) {
			return null;
		}
		String id = parts[3].substring(0, parts[3].length() - 4);
		JSONArray items = parts[2].equals("cuisine") ? data.getJSONArray("cuisines")
				: parts[2].equals("recipe") ? recipes() : new JSONArray();
		for (int i = 0; i < items.length(); i++) {
			if (String.valueOf(items.getJSONObject(i).getInt("id")).equals(id)) {
				BufferedImage picture = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
				Graphics2D painter = picture.createGraphics();
				painter.setColor(Color.getHSBColor((Integer.parseInt(id) % 12) / 12f, 0.6f, 0.9f));
				painter.fillRect(0, 0, 64, 48);
				painter.dispose();
				ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
				ImageIO.write(picture, "jpg", jpeg);
				return jpeg.toByteArray();
			}
		}
		return null;
	}
}
