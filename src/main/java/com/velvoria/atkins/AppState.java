/*
 * Process-wide static fields shared by screens, tasks and listeners, with no locking.
 */
package com.velvoria.atkins;

import android.os.Environment;

import java.io.File;
import java.util.ArrayList;

public class AppState {
/**
 * The loader tasks count a fetch as successful only when this equals "1", ignoring case.
 */
public static  String resultCode="";
public static ArrayList cuisineList;
public static ArrayList tagList;
public static ArrayList favouriteList;
public static String errorMessage = "";
public static String baseUrl="http://recipes.example/other/recipe2/";
public static String uploadUrl="http://recipes.example/other/recipe2/upload/";
/**
 * HomeClickListener reads 0, 1 or 2 here to choose its intent action.
 */
public static int tabMode=0;
public static int selectedIndex=0;
public static String selectedName="";
public static String storagePath = Environment.getExternalStorageDirectory() + File.separator;
}
