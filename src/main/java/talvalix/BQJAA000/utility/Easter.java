package talvalix.BQJAA000.utility;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class Easter
{
	/**
	 * Controlla se la data indicata cade nel giorno di Pasqua.
	 * N.B.: il controllo è applicato solo per il periodo 1583-2499
	 * @param test Data da controllare
	 * @return true se la data indicata è il giorno di Pasqua del suo anno, false in caso contrario.
	 * @throws YearOutOfRangeException se l'anno della data non è compreso tra 1583 e 2499
	 * @see find
	 */
	public static final boolean isEaster( Date test ) throws YearOutOfRangeException
	{
		/*
		 * Controlliamo se la data è Pasqua.
		 */
		Calendar calendar = new GregorianCalendar();
		calendar.setTime( test );
		
		// Anno della data di input
		int year = calendar.get(Calendar.YEAR);
		
		// Poniamo la data di input in formato (intero) YYYYMMDD
		int dateYMD = year*10000 + calendar.get(Calendar.MONTH)*100 + calendar.get(Calendar.DAY_OF_MONTH);
		
		// Cerchiamo la data di Pasqua per l'anno della data di input
		// e la poniamo anch'essa in formato YYYYMMDD
		Date easter = Easter.find( year );
		calendar.setTime( easter );
		// The year is reused from the input, so only the month and day of the computed Easter
		// matter.
		int easterYMD = year*10000 + calendar.get(Calendar.MONTH)*100 + calendar.get(Calendar.DAY_OF_MONTH);
		
		// se sono uguali ho la risposta!
		if ( easterYMD == dateYMD )
			return true;
		else
			return false;
	}
	
	/**
	 * Controlla se la data indicata cade nel giorno di Pasquetta (il giorno dopo Pasqua).
	 * N.B.: il controllo è applicato solo per il periodo 1583-2499
	 * @param test Data da controllare
	 * @return true se il giorno precedente la data indicata è Pasqua, false in caso contrario.
	 * @throws YearOutOfRangeException se l'anno del giorno precedente la data non è compreso tra 1583 e 2499
	 * @see find
	 */
	public static final boolean isPasquetta( Date test ) throws YearOutOfRangeException
	{
		/*
		 * Controlliamo se il giorno prima della data è Pasqua.
		 */
		Calendar calendar = new GregorianCalendar();
		calendar.setTime( test );
		
		// Pasquetta è il giorno dopo Pasqua:
		// torniamo indietro di un giorno
		calendar.add( Calendar.DAY_OF_MONTH, -1 );
		
		// Anno della data di input
		int year = calendar.get(Calendar.YEAR);
		
		// Poniamo la data di input in formato (intero) YYYYMMDD
		int dateYMD = year*10000 + calendar.get(Calendar.MONTH)*100 + calendar.get(Calendar.DAY_OF_MONTH);
		
		// Cerchiamo la data di Pasqua per l'anno della data di input
		// e la poniamo anch'essa in formato YYYYMMDD
		Date easter = Easter.find( year );
		calendar.setTime( easter );
		int easterYMD = year*10000 + calendar.get(Calendar.MONTH)*100 + calendar.get(Calendar.DAY_OF_MONTH);
		
		// se sono uguali ho la risposta!
		if ( easterYMD == dateYMD)
			return true;
		else
			return false;
	}
	
	/**
	 * Algoritmo matematico di Gauss per il calcolo della data di Pasqua.
	 * 
	 * @param year Anno compreso tra 1583 e 2499
	 * @return Data del giorno in cui è Pasqua
	 * 
	 * @throws YearOutOfRangeException se l'anno è < di 1583 o > di 2499
	 */
	public static final Date find( int year ) throws YearOutOfRangeException
	{
		 // Years outside 1583-2499 are rejected before any arithmetic, so the d/e table below only
		 // has to cover this span.
		 if ( year < 1583 || year > 2499 )
		 {
			 throw new YearOutOfRangeException();
		 }
		 
		 // For 2024: a=10, b=0, c=1, d=24, e=5, f=(24+190)%30=4, temp=(0+4+24+5)%7=5. Since
		 // f+temp=9<10, Easter is 9+22 = March 31.
		 int a,b,c,d,e,f;
 		 a=year%19;	
		 b=year%4;
		 c=year%7;
		 // d and e stay 0 for any year that none of the century ranges below matches.
		 d=0;
		 e=0;
		 if ( year>=1583 && year<=1699 ){ d=22; e=2; };
		 if ( year>=1700 && year<=1799 ){ d=23; e=3; };
		 if ( year>=1800 && year<=1899 ){ d=23; e=4; };
		 if ( year>=1900 && year<=2099 ){ d=24; e=5; };
		 if ( year>=2100 && year<=2199 ){ d=24; e=6; };
		 if ( year>=2200 && year<=2299 ){ d=25; e=0; };
		 if ( year>=2300 && year<=2399 ){ d=26; e=1; };
		 if ( year>=2400 && year<=2499 ){ d=25; e=1; };
		 // f is 0..29 and temp is 0..6, so f+temp runs from 0 to 35.
		 f=(d+ a*19) % 30;
	     
		 int temp=(2*b+4*c+6*f+e) % 7; 
		 
		 // Only year, month and day are set, so the returned Date keeps the current time of day.
		 // Callers compare only Y/M/D.
		 Calendar calendar = new GregorianCalendar();
		 calendar.set( Calendar.YEAR, year );
		 if ( f+temp<10 )
		 {
			 calendar.set( Calendar.YEAR, year );
			 // Calendar.MONTH is zero-based: 2 is March, and the day here runs from 22 to 31.
			 calendar.set( Calendar.MONTH, 2 );
			 calendar.set( Calendar.DAY_OF_MONTH, f+temp+22 );
		 }
		 else
		 {
			 // 3 is April. The day is f+temp-9, which gives 1..26.
			 calendar.set( Calendar.MONTH, 3 );
			 int day = (f+temp)-9;
			 // Gauss exceptions: a computed April 26 becomes April 19, and April 25 becomes April
			 // 18 only when f=28, temp=6 and a>10.
			 if ( 26 == day )
				 day = 19;
			 if ( ( 25 == day ) && ( 28 == f ) && ( 6 == temp ) && ( a > 10 ) )
				 day = 18;
			 
			 calendar.set( Calendar.DAY_OF_MONTH, day );
		 }
		 
		 return calendar.getTime();
	}

	
	/**
	 * Eccezione thrown dal metodo find se l'anno è < di 1583 o > di 2499
	 * @see find
	 */
	public static class YearOutOfRangeException extends java.lang.Exception
	{
		private static final long serialVersionUID = -7770017907805298727L;
		
		
		/**
		 * Costruisce una eccezione di range di anno.
		 */
		public YearOutOfRangeException()
		{
			super();
		}
	}
}
