/*
 * Test helpers around one static server: start() creates it once, deadUrl() gives an address that
 * refuses connections and waitFor() polls while idling the main looper.
 */
package com.velvoria.atkins;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.net.ServerSocket;
import java.util.function.BooleanSupplier;

import recipeapi.RecipeApiStub;

/**
 * Starts the recipe API stand-in once and points AppState at it before RecipeApi loads; lets a
 * test wait while background work and the main looper run.
 */
final class Stand {
	static RecipeApiStub stub;

	static void start() throws Exception {
		if (stub == null) {
			stub = new RecipeApiStub(0);
			AppState.baseUrl = stub.url();
			AppState.uploadUrl = stub.url() + "upload/";
		}
	}

	/** An address on this machine where nothing listens. */
	static String deadUrl() throws Exception {
		try (ServerSocket socket = new ServerSocket(0)) {
			return "http://127.0.0.1:" + socket.getLocalPort() + "/";
		}
	}

	static void waitFor(BooleanSupplier condition) throws InterruptedException {
		// Up to 1500 rounds 10 ms apart, about 15 s; idling first lets work posted from background
		// threads reach the views before each check.
		for (int i = 0; i < 1500; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) {
				return;
			}
			Thread.sleep(10);
		}
		fail("timed out");
	}
}
