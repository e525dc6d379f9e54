/*
 * Fetches a category or teacher by id as JSON from baseUrl and hands the parsed object to a
 * callback on the main thread. getCategory and getTeacher give inBackground a job that calls get
 * on a new thread. inBackground turns any exception into null and posts the value through a
 * Handler on the main looper, where the caller picks the error or success callback. baseUrl is a
 * mutable static read at each request, so changing it affects every later call.
 */
package com.dormerio.util;

import android.os.Handler;
import android.os.Looper;

import com.dormerio.structure.Category;
import com.dormerio.structure.Teacher;
import com.google.gson.Gson;

import java.io.*;
import java.net.*;
import java.util.concurrent.Callable;

public class NetworkManager {
    /**
     * Must end with a slash, since paths are appended directly: id 3 gives baseUrl + "category/3".
     */
    public static String baseUrl = "https://app-host.example/app/";

    public interface OnCategoryCallback {
        void onSuccess(Category category);

        void onError();
    }

    public interface OnTeacherCallback {
        void onSuccess(Teacher teacher);

        void onFailed();
    }

    /** Gets the work's value, or null when it failed, on the main thread. */
    interface Result<T> {
        void done(T value);
    }

    public static void getCategory(int id, OnCategoryCallback callback) {
        inBackground(() -> get("category/" + id, Category.class), category -> {
            if (category == null) callback.onError();
            else callback.onSuccess(category);
        });
    }

    public static void getTeacher(int id, OnTeacherCallback callback) {
        inBackground(() -> get("teacher/" + id, Teacher.class), teacher -> {
            if (teacher == null) callback.onFailed();
            else callback.onSuccess(teacher);
        });
    }

    static <T> void inBackground(Callable<T> work, Result<T> result) {
        // Made before the worker starts; posting to it brings the result back to the main thread.
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            T value = null;
            try {
                value = work.call();
            } catch (Exception failed) {
            }
            final T answer = value;
            main.post(() -> result.done(answer));
        }).start();
    }

    private static <T> T get(String path, Class<T> type) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(baseUrl + path).openConnection();
        // Any status other than 200 becomes an IOException, which inBackground turns into a null
        // result and so the error callback.
        if (connection.getResponseCode() != HttpURLConnection.HTTP_OK)
            throw new IOException("HTTP " + connection.getResponseCode());
        try (Reader reader = new InputStreamReader(connection.getInputStream(), "UTF-8")) {
            return new Gson().fromJson(reader, type);
        }
    }
}
