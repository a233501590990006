/*
 * Builds the message for an interrupted payment and passes it to CtrlSysException.
 */
package talvalix.BQJAA000.models;

public class BreakPagamException extends CtrlSysException {
	private static final long serialVersionUID = 1958828212290309218L;

	public BreakPagamException(int numeroPagamento) {
		// Pads with "000" and keeps the last three characters: 7 becomes "007", while 1234 becomes
		// "234".
		super(new StringBuffer("+----> Elaborazione pagamento n°")
			.append(new StringBuffer("000")
			.append(Integer.toString(numeroPagamento))
					.toString()
					 .substring(
				 new StringBuffer("000")
				 .append(Integer.toString(numeroPagamento))
				 .toString().length() - 3))
				 .append(" interrotta. <------------------------------+")
				 .toString());
	}
}
