/*
 * Callback for a row tap that carries a kind and a position.
 */
package listener;

/**
 * A tap on a row of a list: what was tapped (a mode or 0) and the row's position.
 */
public interface AnswerSheetSelectListener {
    void onItemClick(int type, int position);
}
