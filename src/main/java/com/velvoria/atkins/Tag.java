/*
 * Holds one tag's id, which is used to fetch that tag's recipes, and its name, which the Tags list
 * shows.
 */
package com.velvoria.atkins;

/**
 * One recipe tag as RecipeApi.fetchTags reads it.
 */
public class Tag {
	int id;
	String name;

	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
}
