// Stand-in for ActiveAndroid's Application, which no registry here serves: a plain Application.
package com.activeandroid.app;

/**
 * Unlike ActiveAndroid's Application, this sets up no database on create.
 */
public class Application extends android.app.Application {
}
