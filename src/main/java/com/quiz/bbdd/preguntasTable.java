package com.quiz.bbdd;

import android.content.Context;
import android.database.Cursor;
import android.util.Log;

import com.quiz.obj.preguntaOBJ;

import java.util.ArrayList;

public class preguntasTable extends bbddManager{

	/**
	 * Ordado acceso a la Tabla "PREGUNTAS".
	 * @param Context:	Contexto para acceder a los recursos del proyecto. 
	 */
	public preguntasTable(Context contexto) {
		super(contexto);
	}

	private final String TABLE_PREGUNTAS			= "PREGUNTAS";
	private final String TABLE_PREGUNTAS_ID			= "PRE_ID";
	private final String TABLE_PREGUNTAS_NUMERO		= "PRE_NUMERO";
	private final String TABLE_PREGUNTAS_IDIOMA		= "PRE_IDIOMA";
	private final String TABLE_PREGUNTAS_PREGUNTA	= "PRE_PREGUNTA";
	private final String TABLE_PREGUNTAS_RESPUESTA1	= "PRE_RESPUESTA1";
	private final String TABLE_PREGUNTAS_RESPUESTA2	= "PRE_RESPUESTA2";
	private final String TABLE_PREGUNTAS_RESPUESTA3	= "PRE_RESPUESTA3";
	private final String TABLE_PREGUNTAS_RESPUESTA4	= "PRE_RESPUESTA4";
	private final String TABLE_PREGUNTAS_IMAGEN		= "PRE_IMAGEN";

	/**
	 * Order matters: guardarEnRegistro reads the cursor by these index positions, so reordering or
	 * inserting a column shifts every field.
	 */
	String[] TABLE_PREGUNTAS_COLUMNAS = new String[] {	
	       	TABLE_PREGUNTAS_ID,				// 0	
			TABLE_PREGUNTAS_NUMERO,			// 1	
			TABLE_PREGUNTAS_IDIOMA,			// 2	
			TABLE_PREGUNTAS_PREGUNTA,		// 3	
			TABLE_PREGUNTAS_RESPUESTA1,		// 4	
			TABLE_PREGUNTAS_RESPUESTA2,		// 5	
			TABLE_PREGUNTAS_RESPUESTA3,		// 6	
			TABLE_PREGUNTAS_RESPUESTA4,		// 7	
			TABLE_PREGUNTAS_IMAGEN };		// 8
	
	/**
	 * Guarda toda la información de una Pregunta en un Objeto.<br>
	 * Este Objeto se guarda en la Lista y se puede acceder desde la siguiente posición:
	 * <ul>
	 * <li> 0 - ID : 			Identificador en la BBDD <br><i>Tipo Entero</i></li>
	 * <li> 1 - NUMERO : 		Número asignado <br><i>Tipo cadena - para poder cambiar el orden "aleatorio"</i></li>
	 * <li> 2 - IDIOMA : 		Idioma a la que se refiere la pregunta <br><i>Tipo cadena</i></li>
	 * <li> 3 - PREGUNTA : 	Contenido de la pregunta <br><i>Tipo cadena</i></li>
	 * <li> 4 - RESPUESTA1 : 	Contenido de la respuesta 1 <br><i>Tipo cadena</i></li>
	 * <li> 5 - RESPUESTA2 : 	Contenido de la respuesta 2 <br><i>Tipo cadena</i></li>
	 * <li> 6 - RESPUESTA3 : 	Contenido de la respuesta 3 <br><i>Tipo cadena</i></li>
	 * <li> 7 - RESPUESTA4 : 	Contenido de la respuesta 4 <br><i>Tipo cadena</i></li>
	 * <li> 8 - IMAGEN : 		Nombre del fichero de la imagen <br><i>Tipo cadena</i></li>
	 * </ul>
	 * @param reg Registro donde se almacena el valor.
	 * @param c Posición del curso donde se encuentra el registro.
	 */
	private void guardarEnRegistro(preguntaOBJ reg, Cursor c){
		// A failing column is only logged. Fields after it stay unset, but GetTodos still adds the
		// object to the list.
		try{
			reg.setId(c.getInt(0));
			reg.setNumero(c.getString(1));
			reg.setIdioma(c.getString(2));
			reg.setPregunta(c.getString(3));
			reg.setRespuesta1(c.getString(4));
			reg.setRespuesta2(c.getString(5));
			reg.setRespuesta3(c.getString(6));
			reg.setRespuesta4(c.getString(7));
			reg.setImagen(c.getString(8));
		}catch (Exception ex){
			Log.e(TAG,"[guardarEnRegistro]" + ex.getMessage());
		}
	}
	/**
	 * Tag of this class's log messages.
	 */
	private static final String TAG = "preguntasTable";

	/**
	 * Obtiene todas las preguntas que se encuentran en la tabla "PREGUNTAS".<br> 
	 * @param idioma Idioma al que pertenece el contenido que se quiere obtener.<br><i>Tipo cadena - </i>
	 * @return Lista donde se almacena todos los registros de la tabla "PREGUNTAS".
	 */
	public ArrayList<preguntaOBJ> GetTodos(String idioma){
		// Never returns null. On any error the rows read so far are returned, possibly none.
		ArrayList<preguntaOBJ> Lista = new ArrayList<preguntaOBJ>();
		preguntaOBJ reg;
		try{
			// BUSCA en el idioma deseado
			abrirBaseDatos();
			Cursor c = myDataBase.query(TABLE_PREGUNTAS, TABLE_PREGUNTAS_COLUMNAS, 
					TABLE_PREGUNTAS_IDIOMA + "=?", 
					new String[] { idioma },null,null,null);
			
			
			// BUSCA en inglés
			if(c.isAfterLast()){
				// Fallback: a language with no rows gets the English questions, and each item then
				// carries "en" as its language.
				idioma = "en";
				c.close();
				c = myDataBase.query(TABLE_PREGUNTAS, TABLE_PREGUNTAS_COLUMNAS, 
						TABLE_PREGUNTAS_IDIOMA + "='" + idioma + "'", 
						null,null,null,null);
			}
			
			// Needed because the loop tests isAfterLast, which stays false at the before-first
			// position.
			c.moveToFirst();
			// BUCLE: para almacenar los registros en la Lista 
			while(!c.isAfterLast()){
				reg = new preguntaOBJ();
				guardarEnRegistro(reg, c);
				Lista.add(reg);
				c.moveToNext();
			}
			c.close();
			cerrarBaseDatos();
		}catch (Exception ex){
			Log.e(TAG,"[GetTodos]" + ex.getMessage());
			// Closes on the error path too, so a failed query does not leave myDataBase open.
			cerrarBaseDatos();
		}		
		return Lista;
	}
}
