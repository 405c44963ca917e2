/*
 * Marker screen contract with no calls beyond those that BaseView declares.
 */
package views;

import base.BaseView;

public interface NoteView extends BaseView {
}
