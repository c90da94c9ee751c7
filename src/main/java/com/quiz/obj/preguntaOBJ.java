/*
 * Holds one quiz question as a plain bean filled through setters, from which callers read back the
 * question text, the four answer texts and the image name. libQuizTest shows the flow: rows loaded
 * for a language arrive as these objects, and the game shuffles their answers onto three buttons.
 */
package com.quiz.obj;

/**
 * Datos de una pregunta de la tabla PREGUNTAS. La respuesta 1 es siempre la correcta.
 */
public class preguntaOBJ {

	/**
	 * No defaults are set, so a fresh instance, like the 250 that libQuizTest builds, has id 0 and
	 * null texts.
	 */
	private int id;
	private String numero;
	private String idioma;
	private String pregunta;
	private String respuesta1;
	private String respuesta2;
	private String respuesta3;
	private String respuesta4;
	private String imagen;

	public void setId(int id) { this.id = id; }
	public void setNumero(String numero) { this.numero = numero; }
	public void setIdioma(String idioma) { this.idioma = idioma; }
	public void setPregunta(String pregunta) { this.pregunta = pregunta; }
	public void setRespuesta1(String respuesta1) { this.respuesta1 = respuesta1; }
	public void setRespuesta2(String respuesta2) { this.respuesta2 = respuesta2; }
	public void setRespuesta3(String respuesta3) { this.respuesta3 = respuesta3; }
	public void setRespuesta4(String respuesta4) { this.respuesta4 = respuesta4; }
	public void setImagen(String imagen) { this.imagen = imagen; }

	public String getPregunta() { return pregunta; }
	public String getRespuesta1() { return respuesta1; }
	public String getRespuesta2() { return respuesta2; }
	public String getRespuesta3() { return respuesta3; }
	public String getRespuesta4() { return respuesta4; }
	public String getImagen() { return imagen; }
}
