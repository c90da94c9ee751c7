package com.quiz.bbdd;

import android.content.Context;
import android.content.res.AssetManager;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Helper around a database that is copied in from the assets folder rather than created through
 * SQL; the helper hooks are left empty for that reason.
 */
public class bbddManager extends SQLiteOpenHelper{

	public static String BBDD_NAME	= "bbdd";
	public static String BBDD_RUTA_1	= "/data/data/";
	public static String BBDD_RUTA_2	= "/databases/";
	
	private final Context myContext;
 
	/**
 	 * Base de datos a la que puede acceder.
 	 */
	protected SQLiteDatabase myDataBase;
	
	/**
	 * Constructor
	 * Guarda todos los datos necesarios de la aplicación.
	 * @param Context:	Contexto para acceder a los recursos del proyecto.
	 */
	public bbddManager(Context contexto) { 
        	// Version 1 with an empty onUpgrade: raising this number runs no migration.
        	super(contexto, BBDD_NAME, null, 1);
        	this.myContext = contexto;
    	}
 
	public void onCreate(SQLiteDatabase db) {}
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {}
	
	/**
	 * Si la Base de Datos no existe, la crea y la copia desde carpeta "assets"
	 * @throws IOException Excepción que puede ocurrir al utilizar el "AssetManager"
	 */
	public void crearDataBase() throws IOException{
 
		// A read-only open that fails for any reason, whether the file is missing or unreadable,
		// counts as "not present" and takes the branch that creates the directory first.
		boolean dbExist = comprobarBaseDatos();
		if(dbExist){
        		// Ya existe: no se vuelve a copiar, para no perder lo que tenga guardado.
        	}else{
        		try {
				// FileOutputStream does not create parent folders, so the databases directory must
				// exist before copyAssets writes into it.
				File file = new File(getPath());
				if (!file.exists()) {
					if( !file.mkdirs()){
						Log.e("","Oops! Failed create " + file + " directory");
						// Every failure here reaches callers as an Error, not as the declared
						// IOException.
						throw new Error("Error al copiar la Base de Datos");						
					}
				}
	        		copyAssets();
	        } catch (IOException e) {
	                throw new Error("Error al copiar la Base de Datos");
	        }
        	}
    	}
 
	/**
	 * Comprueba si existe la base de datos
	 * @return <B>true</B> si existe. <br>
	 * 		   <B>false</B> si no existe.	
	 */
	private boolean comprobarBaseDatos(){
        	SQLiteDatabase checkDB = null;
        	try{
            		checkDB = SQLiteDatabase.openDatabase(getPathBBDD(), null, SQLiteDatabase.OPEN_READONLY);
        	}catch(SQLiteException e){}
 
	        if(checkDB != null){
	            // Closed at once, so the check leaves no handle open on the file.
	            checkDB.close();
	        }
 
        	return checkDB != null ? true : false;
	}
 	
	
	/* COPIAR DESDE "assets" A DATA   */
		private void copyAssets() throws IOException {
			AssetManager assetManager = myContext.getAssets();
			String[] files = null;
			try {
				files = assetManager.list("");
			} catch (IOException e) {
				Log.e("tag", "Failed to get asset file list.", e);
			}
			// Every top-level asset whose name contains "bbdd" is written to the same path, so
			// with several matches the last one listed is the copy that remains.
			for (String filename : files) {
				if (filename.contains(BBDD_NAME)){
					CopyFromAssetsToStorage(myContext, filename, getPathBBDD());
				}
			}
			// Se hace una sola vez: crearDataBase no copia si la BBDD ya existe.
		}
		
		private void CopyFromAssetsToStorage(Context contexto, String SourceFile, String DestinationFile) throws IOException {
			 InputStream IS = contexto.getAssets().open(SourceFile);
			 OutputStream OS = new FileOutputStream(DestinationFile);
			 CopyStream(IS, OS);
			 OS.flush();
			 OS.close();
			 IS.close();
		}
		
		private void CopyStream(InputStream Input, OutputStream Output) throws IOException {
		    byte[] buffer = new byte[5120];
		    int length = Input.read(buffer);
		    // Stops on -1 at end of stream. A 12000-byte asset is written as 5120 + 5120 + 1760
		    // bytes.
		    while(length > 0){
		      Output.write(buffer, 0, length);
		      length = Input.read(buffer);
		    }
		}
		
	/* ABRIR y CERRAR la Base de Datos */
	public void abrirBaseDatos() throws SQLException{
        	String myPath = getPathBBDD();
        	// Opened directly rather than through the helper, which is why close() closes
        	// myDataBase itself.
        	myDataBase = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READWRITE);
	}
	public void cerrarBaseDatos() throws SQLException{
		close();
	}
 
	@Override
	public synchronized void close() {
        	if(myDataBase != null)
        	    myDataBase.close();
 
        	// Also closes any database the helper opened itself.
        	super.close();
	}
	
	// Al valor inicial de las constantes se le añade un valor específico para esta aplicación.
	public String getPath(){
		// For package com.quiz this gives "/data/data/com.quiz/databases/", and getPathBBDD gives
		// ".../databases/bbdd".
		return BBDD_RUTA_1 + myContext.getPackageName() + BBDD_RUTA_2;
	}
	public String getPathBBDD(){
		return BBDD_RUTA_1 + myContext.getPackageName() + BBDD_RUTA_2 + BBDD_NAME;
	}
}
