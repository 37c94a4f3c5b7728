/*
 * Holds one recipe's text fields, filled either through the ten-argument constructor, as
 * FavouriteDatabase does, or through setters on an empty instance. Whichever alias sets a value,
 * the matching getter returns it. Only the ten constructor fields reach the favourites table;
 * cuisineId, ratings, prepTime and cookingTime live only in memory.
 */
package com.velvoria.atkins;

/**
 * One recipe, a stored favourite or one fetched from the recipe API. The two sets of names stand for
 * the same values: recipeId and id, name and title, image and thumbnail, videoLink and video,
 * method and directions.
 */
public class FavouriteRecipe {
	String id;
	String title;
	String directions;
	String ingredients;
	String description;
	String keywords;
	String thumbnail;
	String video;
	String tags;
	String category;
	int cuisineId;
	String ratings;
	String prepTime;
	String cookingTime;

	/**
	 * Leaves every field null and cuisineId at 0 until setters fill them.
	 */
	public FavouriteRecipe() {
	}

	/**
	 * The argument order matches FavouriteDatabase.COLUMNS, which builds instances from cursor
	 * columns by index.
	 */
	public FavouriteRecipe(String id, String title, String directions, String ingredients, String description,
			String keywords, String thumbnail, String video, String tags, String category) {
		this.id = id;
		this.title = title;
		this.directions = directions;
		this.ingredients = ingredients;
		this.description = description;
		this.keywords = keywords;
		this.thumbnail = thumbnail;
		this.video = video;
		this.tags = tags;
		this.category = category;
	}

	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	/**
	 * Reads the same field as getId, so after setRecipeId("5") getId() also returns "5".
	 */
	public String getRecipeId() {
		return id;
	}
	public void setRecipeId(String recipeId) {
		this.id = recipeId;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	/**
	 * RecipeListActvity and the tests list recipes through getName, which returns the title.
	 */
	public String getName() {
		return title;
	}
	public void setName(String name) {
		this.title = name;
	}
	public String getDirections() {
		return directions;
	}
	public void setDirections(String directions) {
		this.directions = directions;
	}
	/**
	 * Writes directions, so getDirections returns what was set as the method.
	 */
	public void setMethod(String method) {
		this.directions = method;
	}
	public String getIngredients() {
		return ingredients;
	}
	public void setIngredients(String ingredients) {
		this.ingredients = ingredients;
	}
	public String getDescription() {
		return description;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	public String getKeywords() {
		return keywords;
	}
	public void setKeywords(String keywords) {
		this.keywords = keywords;
	}
	public String getThumbnail() {
		return thumbnail;
	}
	public void setThumbnail(String thumbnail) {
		this.thumbnail = thumbnail;
	}
	/**
	 * Writes thumbnail, the same field the favourites table stores.
	 */
	public void setImage(String image) {
		this.thumbnail = image;
	}
	public String getVideo() {
		return video;
	}
	public void setVideo(String video) {
		this.video = video;
	}
	public void setVideoLink(String videoLink) {
		this.video = videoLink;
	}
	public String getTags() {
		return tags;
	}
	public void setTags(String tags) {
		this.tags = tags;
	}
	public String getCategory() {
		return category;
	}
	/**
	 * Stored only in memory; FavouriteDatabase has no column for it.
	 */
	public void setCuisineId(int cuisineId) {
		this.cuisineId = cuisineId;
	}
	public void setRatings(String ratings) {
		this.ratings = ratings;
	}
	public String getPrepTime() {
		return prepTime;
	}
	public void setPrepTime(String prepTime) {
		this.prepTime = prepTime;
	}
	public String getCookingTime() {
		return cookingTime;
	}
	public void setCookingTime(String cookingTime) {
		this.cookingTime = cookingTime;
	}
}
