/*
 * Keeps a typing game's data in a local SQLite database, all through one SQLiteOpenHelper
 * subclass. insertWords fills words_table once from parallel word lists, one column per language.
 * getWord then reads one cell by row id and a numeric language code. Finished games go into
 * score_table through insertScore, and the count, best, worst, sum and list methods read them
 * back, filtered by language code and by player name unless the name is the sentinel "All".
 * played_table and pomoc_table hold small integer values behind exists, insert, get and update
 * methods, and the insert methods do not check for existing rows, so callers test existence first.
 */
package com.garnevan.fasttyping;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Helper for game.db, which has four tables. words_table holds one row per word index with one
 * column per language. score_table holds one row per finished game. pomoc_table holds numbered
 * settings, keyed by Broj. played_table holds an amount per language, keyed by Jezik.
 */
public class DatabaseHelper extends SQLiteOpenHelper {
    /**
     * File name passed to SQLiteOpenHelper, which creates or opens it in the app's database
     * directory; the four table-name constants that follow are concatenated directly into every
     * SQL string in this class.
     */
    public static final String DATABASE_NAME = "game.db";
    public static final String TABLE_NAME1 = "words_table";
    public static final String TABLE_NAME2 = "score_table";
    public static final String TABLE_NAME3 = "pomoc_table";
    public static final String TABLE_NAME4 = "played_table";
    /**
     * Column names for score_table (Language through SavedData, plus Time), played_table (Jezik,
     * Kolicina) and pomoc_table (Broj, Vrijednost). Time is not in onCreate's score_table; it
     * exists only once updateScoreTable has added it, yet insertScore and every ranked score list
     * reference it.
     */
    public static final String Language = "Language";
    public static final String Name = "Name";
    public static final String Score = "Score";
    public static final String Time = "Time";
    public static final String Chars = "Chars";
    public static final String Wrong = "Wrong";
    public static final String SavedData = "SavedData";
    public static final String Jezik = "Jezik";
    public static final String Kolicina = "Kolicina";
    public static final String Broj = "Broj";
    public static final String Vrijednost = "Vrijednost";
    /**
     * words_table's autoincrement row id column; getWord selects rows by its value.
     */
    public static final String WordNumber = "Num";
    /**
     * words_table columns, one per language. getWord maps jezik codes 2 to 15 onto Language2a
     * through Language12 in the order declared here, and uses Language1 for code 1 or any unlisted
     * code; Language8 receives random integers from insertWords instead of words.
     */
    public static final String Language1 = "Eng";
    public static final String Language2a = "CroB";
    public static final String Language2b = "CroS";
    public static final String Language3a = "SrbC";
    public static final String Language3b = "SrbB";
    public static final String Language3c = "SrbS";
    public static final String Language4 = "Russian";
    public static final String Language5 = "German";
    public static final String Language6 = "Italian";
    public static final String Language7 = "Spanish";
    public static final String Language8 = "Numbers";
    public static final String Language9 = "French";
    public static final String Language10 = "Arabic";
    public static final String Language11 = "Hindi";
    public static final String Language12 = "Portuguese";

    /**
     * Records only the file name and schema version 1, with the default cursor factory.
     * SQLiteOpenHelper opens nothing until the first getReadableDatabase or getWritableDatabase
     * call; it then runs onCreate on a new file, and onUpgrade only once the version given here
     * exceeds the one stored in the file.
     */
    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, 1);
    }

    /**
     * Runs once, when the database file is first created, and builds all four tables empty;
     * words_table stays empty until insertWords runs, which is what ExistsWords reports.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        // Num plus fifteen language columns gives the sixteen columns needUpdate expects, and
        // dropTable repeats this exact statement, so any change here must be made there too.
        // STRING is not one of SQLite's type keywords, so these columns get numeric affinity; text
        // that is not a number is still stored as text.
        db.execSQL("create table " + TABLE_NAME1 + " (" + WordNumber + " INTEGER PRIMARY KEY AUTOINCREMENT, " + Language1 + " STRING, " + Language2a + " STRING, " + Language2b + " STRING, " + Language3a + " STRING, " + Language3b + " STRING, " + Language3c + " STRING, " + Language4 + " STRING, " + Language5 + " STRING, " + Language6 + " STRING, " + Language7 + " STRING, " + Language8 + " STRING, " + Language9 + " STRING, " + Language10 + " STRING, " + Language11 + " STRING, " + Language12 + " STRING)");
        // Six columns and no Time, so on a freshly created database needUpdate sees 6 instead of 7
        // and returns true until updateScoreTable appends Time.
        db.execSQL("create table " + TABLE_NAME2 + " (" + Language + " INTEGER, " + Name + " STRING, " + Score + " INTEGER, " + Chars + " INTEGER, " + Wrong + " INTEGER, " + SavedData + " INTEGER)");
        // No key or uniqueness constraint, so two rows can share a Broj; insertPomoc depends on
        // callers testing ExistsPomoc first.
        db.execSQL("create table " + TABLE_NAME3 + " (" + Broj + " INTEGER, " + Vrijednost + " INTEGER)");
        // Likewise unkeyed: insertKolicina will add a second row for a language that already has
        // one, so callers should test ExistsKolicina first.
        db.execSQL("create table " + TABLE_NAME4 + " (" + Jezik + " INTEGER, " + Kolicina + " INTEGER)");
    }

    /**
     * Reruns the four create statements from onCreate; it is invoked only when the constructor's
     * version number rises above the version stored in the file.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        onCreate(db);
    }
    /**
     * Returns 1 when words_table holds at least one row and 0 when it is empty, so a caller can
     * tell whether insertWords still has to fill it. count(*) always yields exactly one row, so
     * the moveToFirst branch runs even on an empty table.
     */
    public int ExistsWords() {
        SQLiteDatabase db = this.getReadableDatabase();
        long count = 0;
        Cursor cursor = db.rawQuery("SELECT count(*) FROM " + TABLE_NAME1, null);
        if (cursor.moveToFirst()) {
            count = cursor.getLong(0);
        }
        cursor.close();
        db.close();
        // Collapses the long count to a 0 or 1 flag, the same convention ExistsScores,
        // ExistsScore, ExistsKolicina and ExistsPomoc follow.
        if (count == 0) return 0;
        else return 1;
    }
    /**
     * Adds one row per English word, taking the counter-th entry of every language array, so on a
     * fresh table row Num 1 holds index 0 of each list. eng.length alone bounds the loop, so every
     * other array needs at least that many entries; a shorter one throws
     * ArrayIndexOutOfBoundsException partway through, after earlier rows are already stored. A
     * second call appends another full copy under new row ids rather than replacing the first.
     */
    public void insertWords() {
        SQLiteDatabase db = this.getWritableDatabase();
        // One ContentValues is reused for every row; this works because each iteration puts all
        // fifteen keys again, overwriting the previous row's values before each insert.
        ContentValues contentValues = new ContentValues();
        // Splitting on a single space turns each list into an array whose index is the only link
        // between languages: entry i of every array lands in the same row.
        String[] eng = "close the found white house which sound walk can run over night long sea said study him need try it took part world off spell river far while then cut ask from still large my that around before your of story is name being light feet state at add back now eat any girl got these those year land one new for tree look sometimes tell must keep he above stop may miss begin turn who thing does hand almost much too people under mother boy has had go down into was his where should not same picture and move write first use call more read all do through so been later page change soon began day seem or doable made really another show play few follow also give could left small there form she to away learn went face below just next young point want each other both help did often every four we oil many big set open eye what enough Indian family even second in its father about her time work by number grow let how old car might saw make such see watch our men why well live own you up me list if life as without different say paper came hear find important here never will have children thought this start mile plant hard animal talk kind after come example between are their always great no line answer school letter think take little be along like group earth man good food city mountain carry us an know end some book only because on song item would something word home than two mean way water put sentence until again together idea right but get near place once country head most side leave them out high air last very were America three when with they been lazy".split(" ");
        String[] croB = "a ako ali apstraktna autobus autocesta automobil autoperionica avion bakar bazu bez bi bijelo bilo bit blogove boja brazde brod cak ce cips cokolada crn crta cura cuti danas dati davno desert djeca djetinjstva dobro dodalo dom dovoljno drugacije drzava dublji duboka efekt farma film ga gdje generacije gitare glatko glazba godina gomilaju grad gripa hrvatski i ideju ignorirati ih ili imaju imati ime inozemstvo inspiracije ispod isto istok izmesati izvornih izvorom ja jagodice jaje jedan jedno jer jesti jezik joj jos jug juha jutro kada kako kanta kazalista kiflice kina kisa knjige koja koji kolovoz konj kontejner kreativnu kriviti kroz krug kuca kucanica kucice kut ladica likova lingvistika lingvistike list listopad ljekarnik ljubav ljudi malo mastu meso mi misao mjesec mlijeka mnogo mogli mozda moze mrlje muskarac nabavljam najpoznatijeg napuk nas ne neki nemira ni nije nijedna nista nizak njegov njegovo njegovu njezin njihov nogomet obicno oblak oblik od odlicno odrastanje odraz odrednicama oko okret okreta okretan okriviti okrutan okus on ona onda oni onih opet osjecaj osnovni otok otvorili otvorio otvoriti ovdje ovo ozujak pa pada palacinke papar pisati pismo pita pitanje pjesma planina plastike podsjetite pojedinca pokusajte poput poslasticari posole postaju potjeru pouceni pozitivna pozitivni predstavlja predstavljeni pretrazivanja preuzeto prije prijemnici prijenosnih primjer pristup problem procjenjuju profesionalni proglasiti prolazi promasiti prosinac provjeriti puno put racunala raditi raspolaganje razloge razlozi recenica recite rekord rezultati riba rijec rijeka rijetki rjecnik rostilj ruksak sa sada sami samo sazima se sipajte sir sjajno sijecanj sjever sladoled slijede slika smijeh smiruje smrklji soba sparoga spavamo sretan stablo standardni star starac sto stol stolica stranice studeni su suha sunca sve svi svijet tamo tanjur tanka tekstova telefon tijesto tipkovnica tome travanj trend trendovi trokut tuzan u ulazi umjetnikove uspomene uzimajte uzrokuje vatra vazno vec vecinom veljaca vi vidim vise vjetra vremena vrhusnki zakon".split(" ");
        String[] croS = "a ako ali apstraktna autobus autocesta automobil autoperionica avion bakar bazu bez bi bijelo bilo bit blogove boja brazde brod čak će čips čokolada crn crta cura ćuti danas dati davno desert djeca djetinjstva dobro dodalo dom dovoljno drugačije država dublji duboka efekt farma film ga gdje generacije gitare glatko glazba godina gomilaju grad gripa hrvatski i ideju ignorirati ih ili imaju imati ime inozemstvo inspiracije ispod isto istok izmesati izvornih izvorom ja jagodice jaje jedan jedno jer jesti jezik joj još jug juha jutro kada kako kanta kazališta kiflice kina kiša knjige koja koji kolovoz konj kontejner kreativnu kriviti kroz krug kuća kućanica kućice kut ladica likova lingvistika lingvistike list listopad ljekarnik ljubav ljudi malo maštu meso mi misao mjesec mlijeka mnogo mogli možda može mrlje muškarac nabavljam najpoznatijeg napuk nas ne neki nemira ni nije nijedna nista nizak njegov njegovo njegovu njezin njihov nogomet obicno oblak oblik od odlično odrastanje odraz odrednicama oko okret okreta okretan okriviti okrutan okus on ona onda oni onih opet osjecaj osnovni otok otvorili otvorio otvoriti ovdje ovo ožujak pa pada palačinke papar pisati pismo pita pitanje pjesma planina plastike podsjetite pojedinca pokušajte poput poslastičari posole postaju potjeru poučeni pozitivna pozitivni predstavlja predstavljeni pretraživanja preuzeto prije prijemnici prijenosnih primjer pristup problem procjenjuju profesionalni proglasiti prolazi promašiti prosinac provjeriti puno put računala raditi raspolaganje razloge razlozi recenica recite rekord rezultati riba riječ rijeka rijetki rječnik rostilj ruksak sa sada sami samo sažima se sipajte sir sjajno sijecanj sjever sladoled slijede slika smijeh smiruje smrklji soba šparoga spavamo sretan stablo standardni star starac sto stol stolica stranice studeni su suha sunca sve svi svijet tamo tanjur tanka tekstova telefon tijesto tipkovnica tome travanj trend trendovi trokut tužan u ulazi umjetnikove uspomene uzimajte uzrokuje vatra važno već većinom veljača vi vidim više vjetra vremena vrhusnki zakon".split(" ");
        String[] srbC = "ако али без би била били било био биоскоп бити блоговима брашно буде буду чак ће чим чувени да данас до добро додајте док други дрво дубљу филм га где генерације гитара глатко године грудвица густо и иде идеју игнорисали их или им имају интересантно интернет испече из ја јаја је један једна језик јој још кад када како као киша књига која које који компјутер крај кроз кућа кутија лаптоп ли ликови лингвистику људи мало ме ми млека много могао могли мозда може му мутите на најпознатијих нас не него неки неколико нешто ни није нисам ништа нису њега његовој њих њу облак оцењују од око окрените он она онај онда они оно основну отворио овде ово па палачинке писмо питању пластичну по подсетимо поједини поново постане посуду позитивни позориште прате пре према претрага преузео приступимо пробајте професионални проглашавају ранац располагању разлози рече реченица речи речника резултати са сада сајтове сам само се си сипајте смо спава српске шта старе сто столица страна су сумирају све свеједно светло светских светском сви тако тамо тањир те телефон тесто ти то тога трендови тренду трудили ту у углавном умутите упућено узмите важно већ видим више време за заборављене зашто заступљене због изворишта немира могла потражити успоменама детињства младости веома значајним одредницама уметниковог надахнуће инспиратора његове креативне имагинација стваралац наиме сећа враћа давно превазиђене биолошке психолошке ниво карактеристичне период одрастања закон другачијем окружењу апстрактно тастатура знам највећа база домаћих текстова песама старац танак сув дубоким браздама потиљак јагодицама имао мрље кожног тумора изазива одсјај сунца површине тропског мора покривале добар део лица а рукама откривали дубоко урезани ожиљци непрекидног извлачења конопаца тешким рибама ниједан оних свеж источни ветар смири шири пристаништем мирис фабрике прераду ајкулиног меса једва осећао јер дувао северу затим умирио пријатно сунчано смем побринем сардине наду сигурност губио потеру".split(" ");
        String[] srbB = "ako ali bez bi bila bili bilo bio bioskop biti blogovima brasno bude budu cak ce cim cuveni da danas do dobro dodajte dok drugi drvo dublju film ga gde generacije gitara glatko godine grudvica gusto i ide ideju ignorisali ih ili im imaju interesantno internet ispece iz ja jaja je jedan jedna jezik joj jos kad kada kako kao kisa knjiga koja koje koji kompjuter kraj kroz kuca kutija laptop li likovi lingvistiku ljudi malo me mi mleka mnogo mogao mogli mozda moze mu mutite na najpoznatijih nas ne nego neki nekoliko nesto ni nije nisam nista nisu njega njegovoj njih nju oblak ocenjuju od oko okrenite on ona onaj onda oni ono osnovnu otvorio ovde ovo pa palacinke pismo pitanju plasticnu po podsetimo pojedini ponovo postane posudu pozitivni pozoriste prate pre prema pretraga preuzeo pristupimo probajte profesionalni proglasavaju ranac raspolaganju razlozi rece recenica reci recnika rezultati sa sada sajtove sam samo se si sipajte smo spava srpske sta stare sto stolica strana su sumiraju sve svejedno svetlo svetskih svetskom svi tako tamo tanjir te telefon testo ti to toga trendovi trendu trudili tu u uglavnom umutite upuceno uzmite vazno vec vidim vise vreme za zaboravljene zasto zastupljene zbog izvorista nemira mogla potraziti uspomenama detinjstva mladosti veoma znacajnim odrednicama umetnikovog nadahnuce inspiracija njegove kreativne imaginacija stvaralac naime seca vraca davno prevazidjene bioloske psiholoske nivo karakteristicne period odrastanja zakon drugacijem okruzenju apstraktno tastatura znam najveca baza domacih tekstova pesama starac tanak suv dubokim brazdama potiljak jagodicama imao mrlje koznog tumora izaziva odsjaj sunca povrsine tropskog mora pokrivale dobar deo lica a rukama otkrivali duboko urezani oziljci neprekidnog izvlacenja konopaca teskim ribama nijedan onih svez istocni vetar smiri siri pristanistem miris fabrike preradu ajkulinog mesa jedva osecao jer duvao severu zatim umirio prijatno suncano smem pobrinem sardine nadu sigurnost gubio poteru".split(" ");
        String[] srbS = "ako ali bez bi bila bili bilo bio bioskop biti blogovima brašno bude budu čak će čim čuveni da danas do dobro dodajte dok drugi drvo dublju film ga gde generacije gitara glatko godine grudvica gusto i ide ideju ignorisali ih ili im imaju interesantno internet ispeče iz ja jaja je jedan jedna jezik joj još kad kada kako kao kiša knjiga koja koje koji kompjuter kraj kroz kuća kutija laptop li likovi lingvistiku ljudi malo me mi mleka mnogo mogao mogli možda može mu mutite na najpoznatijih nas ne nego neki nekoliko nešto ni nije nisam ništa nisu njega njegovoj njih nju oblak ocenjuju od oko okrenite on ona onaj onda oni ono osnovnu otvorio ovde ovo pa palačinke pismo pitanju plastičnu po podsetimo pojedini ponovo postane posudu pozitivni pozorište prate pre prema pretraga preuzeo pristupimo probajte profesionalni proglašavaju ranac raspolaganju razlozi reče rečenica reči rečnika rezultati sa sada sajtove sam samo se si sipajte smo spava srpske šta stare sto stolica strana su sumiraju sve svejedno svetlo svetskih svetskom svi tako tamo tanjir te telefon testo ti to toga trendovi trendu trudili tu u uglavnom umutite upućeno uzmite važno već vidim više vreme za zaboravljene zašto zastupljene zbog izvorišta nemira mogla potražiti uspomenama detinjstva mladosti veoma značajnim odrednicama umetnikovog nadahnuće inspiracija njegove kreativne imaginacija stvaralac naime seća vraća davno prevaziđene biološke psihološke nivo karakteristične period odrastanja zakon drugačijem okruženju apstraktno tastatura znam najveća baza domaćih tekstova pesama starac tanak suv dubokim brazdama potiljak jagodicama imao mrlje kožnog tumora izaziva odsjaj sunca površine tropskog mora pokrivale dobar deo lica a rukama otkrivali duboko urezani ožiljci neprekidnog izvlačenja konopaca teškim ribama nijedan onih svež istočni vetar smiri širi pristaništem miris fabrike preradu ajkulinog mesa jedva osećao jer duvao severu zatim umirio prijatno sunčano smem pobrinem sardine nadu sigurnost gubio poteru".split(" ");
        String[] russian = "закрыть найденный белый дом который может идти сквозь ночь длинное море сказал что изучать его нужно попробовать он принял участие мир далеко от заклинания река а затем сократить спросить еще большой мой вокруг прежде чем ваша история называется легкое состояние ног при добавлении назад теперь съешь любую девочку полученную в те годы землю один новый для дерева вид иногда скажи должен держать выше остановки пропустить начать поворот делает руку почти слишком много люди находящиеся под матерью должны были войти где не должно быть та же самая картина и движение написать сначала использовать вызов больше читать все делать через так было позже изменение страницы вскоре начался день казался или выполнимым сделал действительно спектакль немногие следуют также дать могут оставить малым там форму чтобы она ушла учиться пошла лицом вниз только следующий молодой пункт хотят друг друга помощь делали часто каждые четыре года мы смазываем многие большие открытые глаза на то достаточно индийской семьи даже второй своем отце о том ее время работы по численности растет пусть сколько лет машина увидеть сделать как наши мужчины почему хорошо жить вы мне список если жизнь без разницы скажем бумага пришла услышать найти важно здесь никогда будет дети думали это начало милей завод жестких разговоров животных после того пример между всегда их велики нет линии ответ школьному письму думай возьми себя руки группа земля человек хорошая еда город гора неси нас знание заканчивается книгой потому предмете песни слово два средних означает вода ставит предложение до пор пока идея вместе окажется правильной но приблизится к месту глава страны оставит воздухе последний раз три когда они ленивы абстрактная автострада автомойка самолет медь база белого суть блогов цвет паз корабля чипсы шоколад черная линия девушка молчит ешьте язык юг суп утром ведро с корицей кинотеатр дождь книга которая октябрь фармацевт любовь мало воображение мясо мысль луна молоко могло".split(" ");
        String[] german = "Schließen Sie das gefundene weiße Haus dessen Sound Walk über Nacht laufen kann Das Meer sagte müssen versuchen es nahm an der Welt außerhalb des Zauberflusses teil während dann die Frage von noch großen herum bevor Ihre Geschichte den Namen Light Foot State bei Add Back hat Jetzt essen jedes Mädchen diese in diesem Jahr Land ein neues für bekommen manchmal muss man sagen dass er dem Stopp bleiben um zu beginnen wen Ding fast viel sehr macht Schreiben ersten Gebrauch rufen mehr lesen alles tun also später Der Seitenwechsel begann bald Tag schien oder machbar machte wirklich weiteres Show-Spiel nur wenige folgen Geben lassen klein da sie weg lernen Haben oft alle vier wir viele große offene Augen geölt was genug indische Familie sogar zweiter Stelle ihrem Vater ihre Zeit Arbeit nach Zahlen wachsen wie altes Auto so sehen könnte unsere Männer warum gut leben besitzen mich auf meiner Liste wenn Leben als ohne anders Papier kam hören finden wichtig hier nie haben Kinder gedacht Startmeile Pflanze harte Tiergespräche Art kommen Beispiel zwischen sind immer keine Linie Antwort Schulbrief denken nehmen wenig mit Gruppe Erde Mann gutes Essen Stadt Berg tragen uns Ein bekanntes Ende eines Buches weil etwas Wort Hause zwei mittlere Wege Wasser setzen Satz bis wieder zusammen Idee richtig aber nahe Platz sobald Landkopf meisten Seite aus Luft zuletzt waren drei ihnen faul Wenn Biokino Mehlblogs geben wird werden sein heute zum Guten beitragen anderer holztieferer Film zeigt wo Generationen Gitarren glatte Jahre lang klumpen und ignorieren interessant Die interessantes Internet backt mir Eier ist eine andere Sprache Buch Computer durch Laptop läuft Charaktere Linguistik melken ihn vielleicht am berühmtesten verwischen nicht sondern einige Pfannkuchen Brief Plastik erinnern einzelne Container positive Theater vor Suche heruntergeladenen Zugriff professionelle proklamieren Rucksack entsorgen Gründe besagten Wörterbuch Ergebnisse jetzt Websites".split(" ");
        String[] italian = "chiudi la casa bianca trovata che può essere percorsa da un suono lungo notte il mare ha detto lo studio bisogno di provare preso parte del mondo lontano dal fiume incantesimo lontano quindi tagliato chiedi ancora grande prima tua storia sia nome piede leggero indietro ora mangia qualsiasi ragazza ottenuto questi anni uno nuovo per sguardo ad albero a volte dire deve tenerlo sopra fermarsi iniziare girare chi mano quasi troppa gente sotto madre ragazzo avuto giù nella sua dove non dovrebbe stessa immagine e sposta scrivi primo utilizzo chiama più leggi tutto fino quando sono state poi cambiate le pagine presto è iniziata giornata sembra fattibile davvero fatto altro spettacolo gioca pochi segui anche dai potrebbe lasciare piccolo lì forma lei trasferirsi impari andato faccia appena prossimo giovane punto si vogliono entrambi ogni quattro abbiamo aiutato vedere occhi aperti quanto una famiglia indiana abbastanza seconda in suo padre circa tempo lavoro numero cresceva lasciava vecchia macchina poteva come guarda i nostri uomini perché bene vivi possederti mia lista se vita s senza carta venuta sentire importante qui avranno mai bambini penseranno questo miglio partenza pianta difficile parlare animali gentile dopo vieni esempio tra loro sempre grandioso nessuna linea risposta scuola lettera pensa prendere poco stare insieme gruppo terra uomo buon cibo città montagna trasportare noi sappiamo po 'di libro solo su voce canzone ci sarebbe qualcosa frase due vie con sull'acqua idea giusta ma avvicinarsi al posto volta testa campagna maggior delle parti li lasciati all'aria aperta l'ultima erano tre pigro astratto autostrada autolavaggio aeroplano base rame bianco dei blog colori colore nave cioccolata nera ascolta oggi molto fa dolce infanzia ben aggiunto diverso paese profondo effetto fattoria film accumulano generazioni chitarre musica liscia dell'influenza teatri secchiello cannella cinema libri pioggia pavimentazione contenitore cavalli colpa creativa attraverso casalinghe cerchio".split(" ");
        String[] spanish = "cerca de la casa blanca encontrada cuyo sonido puede correr durante noche el mar largo dijo estudiarlo intentarlo tomó parte del mundo lejos río hechizo mientras que luego cortó pregunta mi todavía grande antes su historia se llame estado pies ligeros al volver a agregar ahora come cualquier chica haya tenido estos años aterrice uno nuevo para mirar árbol veces debe decir mantenerse por encima parada perder comenzar girar lo sí da casi demasiado gente hijo madre ha ido fue donde no debería misma imagen y moverse escribir primero usar llamar más leer todo hasta tarde cambio página pronto comenzó día parece o hizo posible realmente otro espectáculo jugar pocos seguir también dar podría dejar pequeño allí forma ella aprender enfrentó continuación solo próximo punto joven quieren ayuda menudo cada cuatro engrasamos muchos ojos abiertos suficiente segunda familia india incluso en segundo lugar padre tiempo trabajo número deja automóvil viejo pueda ver hacer nuestros hombres qué vivir bien sin papel vino escuchar encontrar importante aquí nunca los niños pensaron este comienzo era una planta un animal duro conversación amable después ejemplo es siempre excelente línea respuesta carta escuela piensa toma poco como grupo tierra hombre buena comida ciudad montaña llévanos libro termina porque tema canción dice algo así dos palabras mal gusto vez idea sea correcta pero acerquen cabeza país deje aire libre tres cuando fueron flojos abstracto autobús autopista coche lavado autos avión base cobre blanco sería esencia blogs color surco enviar chips chocolate negro niña hoy postre infancia añadido hogar diferentes estados profundo efecto granja película generaciones tener nombre inspiración extranjero bajo fuente original mezcla oriental pómulos huevo lengua sur sopa mañana cómo bollos teatro cubo Ya veo olvidado representado disturbios buscar recuerdos determinantes muy significativos artista inspirador imaginación creativa creador recupera nivel psicológico biológico desaparecido resplandor sol".split(" ");
        // Used only for the Numbers column; an unseeded Random gives different values on each run.
        Random random = new Random();
        String[] french = "fermez la maison blanche trouvée dont promenade sonore peut parcourir toute nuit mer a dit étudiez-le besoin d'essayer il pris part au monde hors de rivière loin tout en coupant demander à encore grand mon autour qu'avant votre histoire est le nom l'état des pieds légers ajouter maintenant mangez n'importe quelle fille obtenu ces terres l'année une nouvelle pour regarder les arbres dire parfois doit garder au-dessus l'arrêt manquer commencer tourner chose qui remet presque trop gens sous mère du garçon écrire première utilisation appeler plus lire faire jusqu'à donc été tard changement page bientôt commencé jour semble ou faisable fait vraiment un autre spectacle jouer peu suivre également donner pourrait laisser petit là forme elle apprendre allé face ci-dessous juste prochain jeune point veulent mais autres aider avons souvent tous quatre nous huilons beaucoup grands yeux ouverts ce que suffisamment familles indiennes même second lieu sur son père propos temps travail nombre grandissent laissez comment vieille voiture voir nos hommes pourquoi bien vivre vous possédez-vous liste si vie sans mot papier venu entendre trouver important ici jamais enfants n'auront pensé début mile plante dur animal parler genre après venir exemple entre sont leur toujours super pas réponse ligne lettre l'école pense prendre être comme groupe terre homme bonne nourriture ville montagne porter fin connue livre seulement parce morceau chanson serait quelque dans deux sens l'eau mettre phrase nouveau ensemble idée mais se rapprocher fois tête pays plupart côté dehors plein air dernier très trois quand ils étaient paresseux cinéma blogs seront farine sera aussi célèbre qu'aujourd'hui tandis d'autres profonds filment où génération guitare lisse dense et va l'idée ignorés cuire internet intéressants partir langue pluie quel ordinateur termine par portable caractères linguistiques moi me traire pourraient peut-être pouvez confondre d'entre non lumière ni rien n'est lui nuage évaluer tour".split(" ");
        String[] arabic = "أغلق البيت الأبيض الموجود الذي يمكن أن يسير عليه المشي لمسافات طويلة ليلًا البحر وقال الدراسة له بحاجة حاول تأخذ جزءًا من العالم قبالة نهر الإملائي بعيدًا بينما تقطع اسأل لا يزال كبيرًا عني قبل تكون قصتك هي اسم أقدام خفيفة في حالة إضافة مرة أخرى الآن أكل أي فتاة حصلت على هذه الأرض السنة واحدة جديدة لإلقاء نظرة الشجرة وأخبرها بعض الأحيان أنه يجب يبقيها فوق التوقف قد تفوت بدء الدور يفعله الكثير الأشخاص تحت أم الصبي ذهب إلى مكانه حيث ينبغي يكون نفس الصورة والتحرك اكتب الاستخدام الأول اتصل أكثر اقرأ كل ما فعلته حتى تم تغيير الصفحة لاحقًا بدأ يوم يبدو أو قابل للتحقيق فعلًا عرض آخر لعب قليل تابع أيضًا يترك صغيرًا هناك شكل لتتعلمه وجهه أدناه نقطة الشباب التالية فقط يريد منهما الآخر مساعدة كثير أربعة نفط العيون المفتوحة يكفي الأسرة الهندية الثانية والدها عن وقت عملها بالأرقام تنمو دعنا نرى كيف ترى السيارة القديمة مثل المشاهدة شاهد رجالنا لماذا نعيش لك قائمة لي إذا الحياة دون تقول ورقة مختلفة نسمع تجد أهمية هنا لن يظن الأطفال أبدًا هذا بداية ميل نبات نباتي نوع الحديث الجاد بعد يأتي المثال بين كونهم دائمًا رائعون يجيبون خطاب المدرسة يفكرون لديهم القليل مجموعة رجل طعام جيد مدينة جبل تحملنا تعرف نهاية الكتاب لأنه بند الأغنية سيكون شيء المنزل طريقتين متتاليتين لوضع الماء جملة معًا فكرة صحيحة ولكن اقترب مكان بمجرد يتركه رئيس الدولة معظمهم الهواء الطلق آخرهم كانت أمريكا ثلاثة عندما كانوا مع كسول الطريق السريع غسيل السيارات قاعدة النحاس الطائرة بدون أبيض قليلا المدونات ثلم السفينة اللون مشهور اليوم يضيف جيدًا فيلم أعمق الخشب يتجاهل جيل الغيتار العام السميك المقطوع ويذهب تجاهلها لدي مخابز إنترنت مثيرة للاهتمام لغة تزال عندها كتاب المطر الكمبيوتر ينتهي خلال المحمول هل الشخصيات اللغويات الناس الحليب يكتمه الأكثر شهرة افتتح الأساسي فطائر إلكتروني السؤال البلاستيك طريق استدعاء الفرد يصبح مسرح الطبق إيجابي".split(" ");
        String[] hindi = "जब तक काटते हैं तब भी पूछते कि मेरी कहानी के पहले आसपास आपका नाम हल्के पैरों की अवस्था में जोड़ा जा रहा है अब खाने लिए किसी लड़की को ये मिल गया जो एक साल मिले व्हाइट हाउस बंद कर सकती साउंड वॉक रात भर समुद्र चल है। जरूरत इसे देखें दुनिया दूर-दूर फैले नदी किनारे दूर देखने पेड़ कभी-कभी बताना चाहिए उसे ऊपर रोकना पड़ सकता बारी से शुरू हो वह कौन सा काम करता माँ लड़के तहत लगभग बहुत लोगों ने नीचे चला था जहां उसकी तस्वीर और चाल नहीं होनी लिखने का पहला उपयोग कॉल अधिक पढ़ें सभी माध्यम करते ताकि बाद पृष्ठ परिवर्तन जल्द ही दिन या प्रतीत होता वास्तव शो खेला जाता कुछ फॉलो दे सकते छोटे रूप रहने सीख बस अगले युवा बिंदु सामना करना पड़ा दूसरे दोनों मदद क्या हर चार हम कई बड़े तेल लगाते खुली आँखों साथ अपने पिता बारे बताते कितनी पुरानी कार देखी ऐसे कैसे देखते हमारे आदमी क्यों अगर तुम जान ले लो तो बच  कहने बिना पेपर सुनने महत्वपूर्ण लगता यहां बच्चों कभी सोचा होगा यह मील पौधा कठिन जानवर तरह उदाहरण आने उनकी हमेशा कोई महान लाइन होती स्कूल पत्र समूह पृथ्वी अच्छा भोजन शहर पहाड़ हमें जाएं जानकारी किताब केवल इसलिए खत्म देती क्योंकि गाने आइटम पर घर दो शब्द मतलब जैसे पानी सजा देता फिर सही विचार न लेकिन बार देश प्रमुख पास पहुंच उच्च हवा उन्हें आखिरी बाहर छोड़ अमेरिका तीन थे वे आलसी एब्सट्रैक्ट हाईवे वॉश प्लेन कॉपर बेस ब्लॉग्स कलर फ़र्ज़ी बोट \u200b\u200bकि चिप्स चॉकलेट ब्लैक गर्ल सुनेंगे, आज मिठाई बचपन अच्छी अलग राज्य गहरे प्रभाव खेत फिल्म पीढ़ियों गिटार सुगम संगीत वर्षों पेश किया बारिश किताबें वृत्ताकार कंटेनर हॉर्स रचनात्मक दोष कारण बनती हाउसवाइफ कॉटेज कॉर्नर ड्रॉअर लैंग्वेजिस्टिक्स भाषा विज्ञान शीट ऑक्टो फार्मासिस्ट कम कल्पना दाग चाँद दूध ज्यादा".split(" ");
        String[] portuguese = "fechar a casa branca encontrada que passeio sonoro pode correr durante noite mar longo disse estudá-lo precisa tentar fazer parte do mundo longe rio feitiço e depois pedir partir de ainda grande meu isso ao redor antes história da sua seja nome estado pés leves em volta Agora coma qualquer garota tenha essas terras naquele ano um novo para olhar árvore às vezes, diga deve mantê-lo acima pare falhar começar virar quem faz mão quase demais as pessoas sob mãe menino tiveram descer onde ele não deveria imaginar se mover escrever primeiro uso ligar mais ler tudo até então tarde mudança página logo começou o dia parecer ou factível tornou realmente outro show jogar poucos seguem também dar poderia deixar pequeno lá forma ela aprendeu foi enfrentar abaixo apenas no próximo ponto jovem quer ajuda muitas vezes cada quatro olhávamos muitos olhos grandes abertos família indiana mesmo segundo lugar seu pai sobre tempo trabalho número cresce deixe carro velho ser visto veja nossos homens por bem viver nos possui como uma lista vida sem dizer diferente papel veio ouvir achar importante aqui nunca haverá filhos pensam essa milha começa planta animal duro conversa tipo vem exemplo entre eles são sempre ótimos resposta linha letra escola acho demora pouco grupo terra homem boa comida cidade montanha carrega livro fim porque item música algo palavra dois significados água colocava sentença novamente juntos idéia certa, mas fica perto vez cabeça país lado os deixa ar último muito eram Estados Unidos três quando estavam com preguiça tão famoso hoje adicionar enquanto outros filmes profundos madeira, geração guitarra é suave densa vai ignorá-los tê-los interessantes na internet chuva aquele computador termina através caixa laptop personagens lingüística me leite talvez silenciar famosos nós alguns eu sou nada dele taxa nuvens básico abriu esta carta panquecas piano".split(" ");
        // The inserts are not wrapped in a transaction, so each db.insert commits on its own.
        for (int counter = 0; counter < eng.length; counter++) {
            // nextInt(10000) yields 0 to 9999 inclusive; a draw of 427, for example, is stored in
            // that row's Numbers column, and getWord with code 11 later returns it as the string
            // "427".
            int ran = random.nextInt(10000);
            contentValues.put(Language1, eng[counter]);
            contentValues.put(Language2a, croB[counter]);
            contentValues.put(Language2b, croS[counter]);
            contentValues.put(Language3a, srbC[counter]);
            contentValues.put(Language3b, srbB[counter]);
            contentValues.put(Language3c, srbS[counter]);
            contentValues.put(Language4, russian[counter]);
            contentValues.put(Language5, german[counter]);
            contentValues.put(Language6, italian[counter]);
            contentValues.put(Language7, spanish[counter]);
            contentValues.put(Language8, ran);
            contentValues.put(Language9, french[counter]);
            contentValues.put(Language10, arabic[counter]);
            contentValues.put(Language11, hindi[counter]);
            contentValues.put(Language12, portuguese[counter]);
            // insert reports failure by returning -1 rather than throwing; that value is not
            // checked, so a failed row is simply missing and the loop moves on to the next index.
            db.insert(TABLE_NAME1, null, contentValues);
        }
        db.close();
    }

    /**
     * Returns the word in row broj for language code jezik, as a list with that one string, or an
     * empty list when no row has that Num. Num is the primary key, so the list never holds more
     * than one entry; getWord(8, 5), for example, selects the German column of row 5.
     */
    public List<String> getWord(int jezik, int broj) {
        SQLiteDatabase db = this.getReadableDatabase();
        // Built with the Eng column first so that code 1 and every code the switch does not list,
        // such as 0, 16 or a negative number, fall back to English.
        String query1 = "SELECT " + Language1 + " FROM " + TABLE_NAME1 + " WHERE " + WordNumber + " = " + broj;
        switch (jezik) {
            case 2:
                query1 = "SELECT " + Language2a + " FROM " + TABLE_NAME1 + " WHERE " + WordNumber + " = " + broj;
                break;
            case 3:
                query1 = "SELECT " + Language2b + " FROM " + TABLE_NAME1 + " WHERE " + WordNumber + " = " + broj;
                break;
            case 4:
                query1 = "SELECT " + Language3a + " FROM " + TABLE_NAME1 + " WHERE " + WordNumber + " = " + broj;
                break;
            case 5:
                query1 = "SELECT " + Language3b + " FROM " + TABLE_NAME1 + " WHERE " + WordNumber + " = " + broj;
                break;
            case 6:
                query1 = "SELECT " + Language3c + " FROM " + TABLE_NAME1 + " WHERE " + WordNumber + " = " + broj;
                break;
            case 7:
                query1 = "SELECT " + Language4 + " FROM " + TABLE_NAME1 + " WHERE " + WordNumber + " = " + broj;
                break;
            case 8:
                query1 = "SELECT " + Language5 + " FROM " + TABLE_NAME1 + " WHERE " + WordNumber + " = " + broj;
                break;
            case 9:
                query1 = "SELECT " + Language6 + " FROM " + TABLE_NAME1 + " WHERE " + WordNumber + " = " + broj;
                break;
            case 10:
                query1 = "SELECT " + Language7 + " FROM " + TABLE_NAME1 + " WHERE " + WordNumber + " = " + broj;
                break;
            case 11:
                // Code 11 reads the Numbers column, which insertWords filled with integers;
                // getString returns each one as decimal text.
                query1 = "SELECT " + Language8 + " FROM " + TABLE_NAME1 + " WHERE " + WordNumber + " = " + broj;
                break;
            case 12:
                query1 = "SELECT " + Language9 + " FROM " + TABLE_NAME1 + " WHERE " + WordNumber + " = " + broj;
                break;
            case 13:
                query1 = "SELECT " + Language10 + " FROM " + TABLE_NAME1 + " WHERE " + WordNumber + " = " + broj;
                break;
            case 14:
                query1 = "SELECT " + Language11 + " FROM " + TABLE_NAME1 + " WHERE " + WordNumber + " = " + broj;
                break;
            case 15:
                query1 = "SELECT " + Language12 + " FROM " + TABLE_NAME1 + " WHERE " + WordNumber + " = " + broj;
                break;
        }
        Cursor cursor = db.rawQuery(query1, null);
        List<String> list = new ArrayList<String>();
        try {
            // The moveToFirst read followed by the moveToNext loop collects every row. Most of the
            // list readers below use the same pattern; here it adds at most one entry.
            if (cursor.moveToFirst()) {
                list.add(cursor.getString(0));
            }
            while (cursor.moveToNext()) {
                list.add(cursor.getString(0));
            }
        } finally {
            cursor.close();
        }
        db.close();
        return list;
    }
    /**
     * Detects a schema that differs from what the rest of the class expects by counting the
     * columns each table returns. A fresh install gives words_table 16 and score_table 6, so this
     * returns true until updateScoreTable adds Time; a words_table with a different number of
     * language columns also makes it true, and dropTable recreates that table with sixteen.
     */
    public boolean needUpdate() {
        SQLiteDatabase db = this.getReadableDatabase();
        // LIMIT 1 keeps the read small; column names come from the compiled statement, so
        // getColumnNames is filled even when the table has no rows.
        Cursor dbCursor = db.rawQuery("SELECT * FROM words_table LIMIT 1", null);
        String[] columnNames = dbCursor.getColumnNames();
        dbCursor.close();
        Cursor dbCursor2 = db.rawQuery("SELECT * FROM score_table LIMIT 1", null);
        String[] columnNames2 = dbCursor2.getColumnNames();
        dbCursor2.close();
        db.close();
        // true if either table does not have the expected number of columns
        if (columnNames.length != 16 || columnNames2.length != 7) return true;
        else return false;
    }
    /**
     * Appends Time to score_table with a default of 60000, so every existing row reads Time 60000
     * and its rate Chars*60000/Time equals its Chars; 250 chars, for example, gives 250. Run it
     * only while Time is missing: SQLite rejects adding a column that already exists, and execSQL
     * then throws SQLException.
     */
    public void updateScoreTable(){
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("ALTER TABLE " + TABLE_NAME2 + " ADD COLUMN " + Time + " INTEGER DEFAULT 60000");
        db.close();
    }
    /**
     * Discards words_table and recreates it empty with onCreate's sixteen-column schema, leaving
     * the other three tables alone. Afterwards ExistsWords returns 0 and getWord finds nothing
     * until insertWords fills the table again.
     */
    public void dropTable(){
        // getReadableDatabase normally returns the same writable connection as
        // getWritableDatabase, which is what lets the DROP and CREATE run through it.
        SQLiteDatabase db = this.getReadableDatabase();
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME1);
        db.execSQL("create table " + TABLE_NAME1 + " (" + WordNumber + " INTEGER PRIMARY KEY AUTOINCREMENT, " + Language1 + " STRING, " + Language2a + " STRING, " + Language2b + " STRING, " + Language3a + " STRING, " + Language3b + " STRING, " + Language3c + " STRING, " + Language4 + " STRING, " + Language5 + " STRING, " + Language6 + " STRING, " + Language7 + " STRING, " + Language8 + " STRING, " + Language9 + " STRING, " + Language10 + " STRING, " + Language11 + " STRING, " + Language12 + " STRING)");
        db.close();
    }
    /**
     * Stores one finished game as a new score_table row and returns false when the insert fails.
     * Every row starts with SavedData 0, and updateSavedData is what later sets it to 1. Because
     * Time is written too, the insert succeeds only once score_table has that column; before that,
     * insert returns -1 and this method returns false.
     */
    public boolean insertScore(int language, String name, int score, int chars, int wrong, int time) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        long result;
        contentValues.put(Language, language);
        contentValues.put(Name, name);
        contentValues.put(Score, score);
        contentValues.put(Chars, chars);
        contentValues.put(Wrong, wrong);
        contentValues.put(SavedData, 0);
        contentValues.put(Time, time);
        result = db.insert(TABLE_NAME2, null, contentValues);
        db.close();
        if (result == -1) return false;
        else return true;
    }
    /**
     * Counts stored games for one player, or for every player when the name is exactly "All", so a
     * player actually named "All" cannot be counted alone. The name is bound as a ? argument
     * rather than concatenated, so quotes in a name need no escaping.
     */
    public long countSaved(String imeProfila) {
        SQLiteDatabase db = this.getReadableDatabase();
        String query1 = "SELECT count(*) FROM " + TABLE_NAME2;
        if (!imeProfila.equals("All")) query1 = query1 + " WHERE " + Name + " = ?";
        // The argument array must match the number of placeholders, null when none was appended
        // and one element otherwise, which is why the same equals test appears again here.
        Cursor cursor = db.rawQuery(query1, imeProfila.equals("All") ? null : new String[]{imeProfila});
        long count = 0;
        if (cursor.moveToFirst()) {
            count = cursor.getLong(0);
        }
        cursor.close();
        db.close();
        return count;
    }
    /**
     * The same count narrowed to one language code. jezik is an int concatenated into the SQL; the
     * name is still bound, appended with AND after the language filter.
     */
    public long countSavedLanguage(String imeProfila, int jezik) {
        SQLiteDatabase db = this.getReadableDatabase();
        String query1 = "SELECT count(*) FROM " + TABLE_NAME2 + " WHERE " + Language + " = " + jezik;
        if (!imeProfila.equals("All")) query1 = query1 + " AND " + Name + " = ?";
        Cursor cursor = db.rawQuery(query1, imeProfila.equals("All") ? null : new String[]{imeProfila});
        long count = 0;
        if (cursor.moveToFirst()) {
            count = cursor.getLong(0);
        }
        cursor.close();
        db.close();
        return count;
    }
    /**
     * Counts games whose SavedData flag is 1, meaning the rows updateSavedData has marked;
     * countSaved minus this gives the rows still at 0, so 12 saved and 9 submitted leaves 3
     * unmarked.
     */
    public long countSubmitted(String imeProfila) {
        SQLiteDatabase db = this.getReadableDatabase();
        String query1 = "SELECT count(*) FROM " + TABLE_NAME2 + " WHERE " + SavedData + " = 1";
        if (!imeProfila.equals("All")) query1 = query1 + " AND " + Name + " = ?";
        Cursor cursor = db.rawQuery(query1, imeProfila.equals("All") ? null : new String[]{imeProfila});
        long count = 0;
        if (cursor.moveToFirst()) {
            count = cursor.getLong(0);
        }
        cursor.close();
        db.close();
        return count;
    }
    /**
     * Combines countSavedLanguage's language filter with countSubmitted's SavedData = 1 test, so
     * for any name and code the result never exceeds countSavedLanguage.
     */
    public long countSubmittedLanguage(String imeProfila, int jezik) {
        SQLiteDatabase db = this.getReadableDatabase();
        String query1 = "SELECT count(*) FROM " + TABLE_NAME2 + " WHERE " + Language + " = " + jezik + " AND " + SavedData + " = 1";
        if (!imeProfila.equals("All")) query1 = query1 + " AND  " + Name + " = ?";
        Cursor cursor = db.rawQuery(query1, imeProfila.equals("All") ? null : new String[]{imeProfila});
        long count = 0;
        if (cursor.moveToFirst()) {
            count = cursor.getLong(0);
        }
        cursor.close();
        db.close();
        return count;
    }
    /**
     * Returns the largest Chars value of any game, for one player or for all, as a raw count with
     * no rate conversion as in bestLanguage. With no matching row the list stays empty and
     * list.get(0) throws IndexOutOfBoundsException, so callers need a prior check such as
     * ExistsScores or countSaved.
     */
    public int bestAll(String imeProfila) {
        SQLiteDatabase db = this.getReadableDatabase();
        // Lowercase chars names the Chars column, because SQLite matches column names without
        // regard to case.
        String query1 = "SELECT chars FROM " + TABLE_NAME2 + " ORDER BY " + Chars + " DESC LIMIT 1";
        if (!imeProfila.equals("All")) query1 = "SELECT chars FROM " + TABLE_NAME2 + " WHERE " + Name + " = ? ORDER BY " + Chars + " DESC LIMIT 1";
        Cursor cursor = db.rawQuery(query1, imeProfila.equals("All") ? null : new String[]{imeProfila});
        List<Integer> list = new ArrayList<Integer>();
        try {
            if (cursor.moveToFirst()) {
                list.add(cursor.getInt(0));
            }
            while (cursor.moveToNext()) {
                list.add(cursor.getInt(0));
            }
        } finally {
            cursor.close();
            // Closing the database inside finally, along with the cursor, releases the handle even
            // when reading throws.
            db.close();
        }
        return list.get(0);
    }
    /**
     * Takes the game with the most Chars in one language and returns that game's rate,
     * Chars*60000/Time, which need not be the highest rate. A row with 300 chars and Time 120000
     * (rate 150) is chosen over one with 200 chars and Time 60000 (rate 200). Returns 0 when
     * Existsbestworst finds no matching game.
     */
    public long bestLanguage(String imeProfila, int jezik) {
        SQLiteDatabase db = this.getReadableDatabase();
        // In the "All" query the language is the ? placeholder and jezik is passed as its
        // argument. In the per-player query the placeholder is the name and jezik is concatenated.
        // The argument array built further down must stay in step with whichever query is chosen.
        String query1 = "SELECT chars, time FROM " + TABLE_NAME2 + " WHERE " + Language + " = ?" + " ORDER BY " + Chars + " DESC LIMIT 1";
        if (!imeProfila.equals("All")) {
            query1 = "SELECT chars, time FROM " + TABLE_NAME2 + " WHERE  " + Name + " = ?" + " AND " + Language + " = " + jezik + " ORDER BY " + Chars + " DESC LIMIT 1";
            // Both branches make the identical check. It runs after the query text is chosen but
            // before rawQuery, so a zero count returns before any cursor is opened.
            if (Existsbestworst(imeProfila, jezik) == 0) return 0;
        } else {
            if (Existsbestworst(imeProfila, jezik) == 0) return 0;
        }
        Cursor cursor = db.rawQuery(query1, imeProfila.equals("All") ? new String[]{String.valueOf(jezik)} : new String[]{imeProfila});
        List<Integer> list = new ArrayList<Integer>();
        if (cursor.moveToFirst()) {
            do {
                // Integer arithmetic throughout: 250 chars and Time 45000 give 250*60000 =
                // 15000000, divided by 45000 = 333 with the fraction dropped. The product is an
                // int, so Chars above 35791 passes Integer.MAX_VALUE before the division, and Time
                // 0 throws ArithmeticException.
                list.add(cursor.getInt(0) * 60000 / cursor.getInt(1));
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        // LIMIT 1 means the loop adds at most one rate, and the Existsbestworst guard means at
        // least one; the int is widened to the long return type.
        return list.get(0);
    }
    /**
     * Mirror of bestAll in ascending order, so it returns the smallest Chars value. The same
     * precondition holds: with no matching row, get(0) on the empty list throws.
     */
    public int worstAll(String imeProfila) {
        SQLiteDatabase db = this.getReadableDatabase();
        String query1 = "SELECT chars FROM " + TABLE_NAME2 + " ORDER BY " + Chars + " LIMIT 1";
        if (!imeProfila.equals("All")) query1 = "SELECT chars FROM " + TABLE_NAME2 + " WHERE " + Name + " = ? ORDER BY " + Chars + " LIMIT 1";
        Cursor cursor = db.rawQuery(query1, imeProfila.equals("All") ? null : new String[]{imeProfila});
        List<Integer> list = new ArrayList<Integer>();
        if (cursor.moveToFirst()) {
            list.add(cursor.getInt(0));
        }
        while (cursor.moveToNext()) {
            list.add(cursor.getInt(0));
        }
        cursor.close();
        db.close();
        return list.get(0);
    }
    /**
     * Returns the smallest Chars value for one language as a raw count, whereas bestLanguage
     * converts its pick to a rate; the two agree in scale only when both rows have Time 60000,
     * where the rate equals Chars.
     */
    public long worstLanguage(String imeProfila, int jezik) {
        SQLiteDatabase db = this.getReadableDatabase();
        String query1 = "SELECT " + Chars + " FROM " + TABLE_NAME2 + " WHERE " + Language + " = " + jezik + " ORDER BY " + Chars + " LIMIT 1";
        if (!imeProfila.equals("All")) {
            query1 = "SELECT " + Chars + " FROM " + TABLE_NAME2 + " WHERE  " + Name + " = ?" + " AND " + Language + " = " + jezik + " ORDER BY " + Chars + " LIMIT 1";
            if (Existsbestworst(imeProfila, jezik) == 0) return 0;
        } else {
            if (Existsbestworst(imeProfila, jezik) == 0) return 0;
        }
        // Here jezik is concatenated into both queries, so only the per-player query has a
        // placeholder and the argument array is null for "All".
        Cursor cursor = db.rawQuery(query1, imeProfila.equals("All") ? null : new String[]{imeProfila});
        List<Integer> list = new ArrayList<Integer>();
        if (cursor.moveToFirst()) {
            list.add(cursor.getInt(0));
        }
        while (cursor.moveToNext()) {
            list.add(cursor.getInt(0));
        }
        cursor.close();
        db.close();
        return list.get(0);
    }
    /**
     * Totals Chars over every stored game, or over one player's games. SUM is an aggregate, so the
     * cursor always has exactly one row and get(0) never meets an empty list here; when no row
     * matches, SUM yields NULL rather than 0.
     */
    public int charsAll(String imeProfila) {
        SQLiteDatabase db = this.getReadableDatabase();
        String query1 = "SELECT SUM (chars) FROM " + TABLE_NAME2;
        if (!imeProfila.equals("All")) query1 = query1 + " WHERE " + Name + " = ?";
        Cursor cursor = db.rawQuery(query1, imeProfila.equals("All") ? null : new String[]{imeProfila});
        List<Integer> list = new ArrayList<Integer>();
        if (cursor.moveToFirst()) {
            list.add(cursor.getInt(0));
        }
        while (cursor.moveToNext()) {
            list.add(cursor.getInt(0));
        }
        cursor.close();
        db.close();
        return list.get(0);
    }
    /**
     * Totals Chars for one language. Existsbestworst handles the no-game case first by returning
     * 0, so the SUM read below always covers at least one game and is never NULL.
     */
    public long charsLanguage(String imeProfila, int jezik) {
        SQLiteDatabase db = this.getReadableDatabase();
        String query1 = "SELECT SUM (chars) FROM " + TABLE_NAME2 + " WHERE " + Language + " = " + jezik;
        if (!imeProfila.equals("All")) {
            query1 = "SELECT SUM (chars) FROM " + TABLE_NAME2 + " WHERE  " + Name + " = ?" + " AND " + Language + " = " + jezik;
            if (Existsbestworst(imeProfila, jezik) == 0) return 0;
        } else {
            if (Existsbestworst(imeProfila, jezik) == 0) return 0;
        }
        Cursor cursor = db.rawQuery(query1, imeProfila.equals("All") ? null : new String[]{imeProfila});
        List<Integer> list = new ArrayList<Integer>();
        if (cursor.moveToFirst()) {
            list.add(cursor.getInt(0));
        }
        while (cursor.moveToNext()) {
            list.add(cursor.getInt(0));
        }
        cursor.close();
        db.close();
        return list.get(0);
    }
    /**
     * Same shape as charsAll but sums Score instead of Chars, with the same "All" switch and the
     * same single aggregate row.
     */
    public int wordsAll(String imeProfila) {
        SQLiteDatabase db = this.getReadableDatabase();
        String query1 = "SELECT SUM (score) FROM " + TABLE_NAME2;
        if (!imeProfila.equals("All")) query1 = query1 + " WHERE " + Name + " = ?";
        Cursor cursor = db.rawQuery(query1, imeProfila.equals("All") ? null : new String[]{imeProfila});
        List<Integer> list = new ArrayList<Integer>();
        if (cursor.moveToFirst()) {
            list.add(cursor.getInt(0));
        }
        while (cursor.moveToNext()) {
            list.add(cursor.getInt(0));
        }
        cursor.close();
        db.close();
        return list.get(0);
    }
    /**
     * Sums Score for one language behind the Existsbestworst guard, mirroring charsLanguage: jezik
     * is concatenated and the name is bound.
     */
    public long wordsLanguage(String imeProfila, int jezik) {
        SQLiteDatabase db = this.getReadableDatabase();
        String query1 = "SELECT SUM (score) FROM " + TABLE_NAME2 + " WHERE " + Language + " = " + jezik;
        if (!imeProfila.equals("All")) {
            query1 = "SELECT SUM (score) FROM " + TABLE_NAME2 + " WHERE  " + Name + " = ?" + " AND " + Language + " = " + jezik;
            if (Existsbestworst(imeProfila, jezik) == 0) return 0;
        } else {
            if (Existsbestworst(imeProfila, jezik) == 0) return 0;
        }
        Cursor cursor = db.rawQuery(query1, imeProfila.equals("All") ? null : new String[]{imeProfila});
        List<Integer> list = new ArrayList<Integer>();
        if (cursor.moveToFirst()) {
            list.add(cursor.getInt(0));
        }
        while (cursor.moveToNext()) {
            list.add(cursor.getInt(0));
        }
        cursor.close();
        db.close();
        return list.get(0);
    }

    /**
     * Returns 1 if at least one score exists for that language, filtered by player unless the name
     * is "All", and 0 otherwise. When it returns 1 it leaves the database open on purpose. Callers
     * such as bestLanguage obtain the same helper-cached handle before calling this, and they still
     * query it after this returns. When it returns 0 it closes the database, since they then return
     * without a query.
     */
    public int Existsbestworst(String imeProfila, int jezik) {
        SQLiteDatabase db = this.getReadableDatabase();
        long count = 0;
        // "All" counts every player's games in the language; any other value narrows the count to
        // that player, with the name bound as an argument.
        if (imeProfila.equals("All")) {
            Cursor cursor = db.rawQuery("SELECT count(*) FROM " + TABLE_NAME2 + " where " + Language + " = " + jezik, null);
            if (cursor.moveToFirst()) {
                count = cursor.getLong(0);
            }
            cursor.close();
            // A count of 0 sends the caller straight to its own return 0; any positive count, such
            // as 3 games, falls through to return 1 without a close.
            if (count == 0) {
                db.close();
                return 0;
            }
        } else {
            Cursor cursor = db.rawQuery("SELECT count(*) FROM " + TABLE_NAME2 + " where " + Language + " = " + jezik + " and " + Name + " = ?", new String[]{imeProfila});
            if (cursor.moveToFirst()) {
                count = cursor.getLong(0);
            }
            cursor.close();
            if (count == 0) {
                db.close();
                return 0;
            }
        }
        return 1;
    }

    /**
     * Returns 1 if score_table has any row at all, whatever the language or player, and 0
     * otherwise; a 1 here guarantees that bestAll and worstAll called with "All" have a row to
     * return.
     */
    public int ExistsScores() {
        SQLiteDatabase db = this.getReadableDatabase();
        long count = 0;
        Cursor cursor = db.rawQuery("SELECT count(*) FROM " + TABLE_NAME2, null);
        if (cursor.moveToFirst()) {
            count = cursor.getLong(0);
        }
        cursor.close();
        db.close();
        if (count == 0) return 0;
        else return 1;
    }

    /**
     * Counts one language's games across all players, the same figure countSavedLanguage gives for
     * "All", but read with getInt and returned as int.
     */
    public int countScore(int jezik) {
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery("SELECT count(*) FROM " + TABLE_NAME2 + " WHERE " + Language + " = " + jezik, null);
        int count = 0;
        if (cursor.moveToFirst()) {
            count = cursor.getInt(0);
        }
        cursor.close();
        db.close();
        return count;
    }
    /**
     * Lists player names for one language, one entry per game and so repeated for a player with
     * several games, ranked by rate Chars*60000/Time from highest down. getScore, getTime,
     * getChars and getWrong use the identical filter and ordering, so index i in each list refers
     * to the same game, provided no two games share a rate, since SQL leaves the order of ties
     * open.
     */
    public List<String> getName(int jezik) {
        SQLiteDatabase db = this.getReadableDatabase();
        // SQLite computes the rate in 64-bit integer arithmetic, so 150 chars and Time 61000 sort
        // as 147 (9000000/61000, truncated); a Time of 0 makes the rate NULL, which sorts last in
        // descending order.
        Cursor cursor = db.rawQuery("SELECT " + Name + " FROM " + TABLE_NAME2 + " WHERE " + Language + " = " + jezik + " ORDER BY " + Chars + "*60000/" + Time + " DESC", null);
        List<String> list = new ArrayList<String>();
        if (cursor.moveToFirst()) {
            list.add(cursor.getString(0));
        }
        while (cursor.moveToNext()) {
            list.add(cursor.getString(0));
        }
        cursor.close();
        db.close();
        return list;
    }
    /**
     * Returns each player name once, across all languages. Without ORDER BY the order follows
     * SQLite's scan and is not guaranteed, and names that differ only in case count as separate
     * because DISTINCT compares text exactly under the default collation.
     */
    public List<String> getAllNames() {
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery("SELECT DISTINCT " + Name + " FROM " + TABLE_NAME2, null);
        List<String> list = new ArrayList<String>();
        if (cursor.moveToFirst()) {
            list.add(cursor.getString(0));
        }
        while (cursor.moveToNext()) {
            list.add(cursor.getString(0));
        }
        cursor.close();
        db.close();
        return list;
    }

    /**
     * Score values ranked exactly like getName, for pairing by index with the other ranked lists.
     */
    public List<Integer> getScore(int jezik) {
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery("SELECT " + Score + " FROM " + TABLE_NAME2 + " WHERE " + Language + " = " + jezik + " ORDER BY " + Chars + "*60000/" + Time + " DESC", null);
        List<Integer> list = new ArrayList<Integer>();
        if (cursor.moveToFirst()) {
            list.add(cursor.getInt(0));
        }
        while (cursor.moveToNext()) {
            list.add(cursor.getInt(0));
        }
        cursor.close();
        db.close();
        return list;
    }
    /**
     * Score values for one language with no ORDER BY, so rows come in SQLite's scan order rather
     * than by rate. getTimeGraph and getCharsGraph share this filter and lack of ordering; they
     * pair with each other, not with the ranked lists.
     */
    public List<Integer> getScoreGraph(int jezik) {
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery("SELECT " + Score + " FROM " + TABLE_NAME2 + " WHERE " + Language + " = " + jezik, null);
        List<Integer> list = new ArrayList<Integer>();
        if (cursor.moveToFirst()) {
            list.add(cursor.getInt(0));
        }
        while (cursor.moveToNext()) {
            list.add(cursor.getInt(0));
        }
        cursor.close();
        db.close();
        return list;
    }
    /**
     * Time values ranked like getName, so entry i is the Time of the game whose name is entry i
     * there.
     */
    public List<Integer> getTime(int jezik) {
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery("SELECT " + Time + " FROM " + TABLE_NAME2 + " WHERE " + Language + " = " + jezik + " ORDER BY " + Chars + "*60000/" + Time + " DESC", null);
        List<Integer> list = new ArrayList<Integer>();
        if (cursor.moveToFirst()) {
            list.add(cursor.getInt(0));
        }
        while (cursor.moveToNext()) {
            list.add(cursor.getInt(0));
        }
        cursor.close();
        db.close();
        return list;
    }
    /**
     * Unranked Time values, read the same way as getScoreGraph and getCharsGraph.
     */
    public List<Integer> getTimeGraph(int jezik) {
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery("SELECT " + Time + " FROM " + TABLE_NAME2 + " WHERE " + Language + " = " + jezik, null);
        List<Integer> list = new ArrayList<Integer>();
        if (cursor.moveToFirst()) {
            list.add(cursor.getInt(0));
        }
        while (cursor.moveToNext()) {
            list.add(cursor.getInt(0));
        }
        cursor.close();
        db.close();
        return list;
    }
    /**
     * Chars values ranked like getName; divided into 60000 times the matching getTime entry they
     * reproduce the rate that orders the list.
     */
    public List<Integer> getChars(int jezik) {
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery("SELECT " + Chars + " FROM " + TABLE_NAME2 + " WHERE " + Language + " = " + jezik + " ORDER BY " + Chars + "*60000/" + Time + " DESC", null);
        List<Integer> list = new ArrayList<Integer>();
        if (cursor.moveToFirst()) {
            list.add(cursor.getInt(0));
        }
        while (cursor.moveToNext()) {
            list.add(cursor.getInt(0));
        }
        cursor.close();
        db.close();
        return list;
    }
    /**
     * Unranked Chars values, read the same way as getScoreGraph and getTimeGraph.
     */
    public List<Integer> getCharsGraph(int jezik) {
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery("SELECT " + Chars + " FROM " + TABLE_NAME2 + " WHERE " + Language + " = " + jezik, null);
        List<Integer> list = new ArrayList<Integer>();
        if (cursor.moveToFirst()) {
            list.add(cursor.getInt(0));
        }
        while (cursor.moveToNext()) {
            list.add(cursor.getInt(0));
        }
        cursor.close();
        db.close();
        return list;
    }
    /**
     * Wrong counts ranked like getName; unlike Score, Time and Chars, Wrong has no unranked
     * variant.
     */
    public List<Integer> getWrong(int jezik) {
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery("SELECT " + Wrong + " FROM " + TABLE_NAME2 + " WHERE " + Language + " = " + jezik + " ORDER BY " + Chars + "*60000/" + Time + " DESC", null);
        List<Integer> list = new ArrayList<Integer>();
        if (cursor.moveToFirst()) {
            list.add(cursor.getInt(0));
        }
        while (cursor.moveToNext()) {
            list.add(cursor.getInt(0));
        }
        cursor.close();
        db.close();
        return list;
    }

    /**
     * Looks up the SavedData flag of the game matching all five values. Time is not part of the
     * match, so games with the same language, name, score, chars and wrong cannot be told apart,
     * and the first row returned decides the result. With no match the list is empty and get(0)
     * throws, so the values must come from a row that exists, such as one just written by
     * insertScore.
     */
    public int getSavedData(int jezik, String name, int score, int chars, int wrong) {
        SQLiteDatabase db = this.getReadableDatabase();
        // String.valueOf on a null name yields the text "null", which then matches only a player
        // stored under that exact text.
        Cursor cursor = db.rawQuery("SELECT " + SavedData + " FROM " + TABLE_NAME2 + " WHERE " + Language + " = " + jezik + " and " + Name + " = ? and " + Score + " = " + score + " and " + Chars + " = " + chars + " and " + Wrong + " = " + wrong, new String[]{String.valueOf(name)});
        List<Integer> list = new ArrayList<Integer>();
        if (cursor.moveToFirst()) {
            list.add(cursor.getInt(0));
        }
        while (cursor.moveToNext()) {
            list.add(cursor.getInt(0));
        }
        cursor.close();
        db.close();
        return list.get(0);
    }

    /**
     * Sets SavedData to 1 on every row matching the same five values getSavedData uses, so
     * duplicate games are all marked together. It returns true whether or not any row matched.
     * countSubmitted and countSubmittedLanguage count the rows changed here.
     */
    public boolean updateSavedData(int jezik, String name, int score, int chars, int wrong) {
        SQLiteDatabase db = this.getReadableDatabase();
        db.execSQL("UPDATE " + TABLE_NAME2 + " SET " + SavedData + " = 1 WHERE " + Language + " = " + jezik + " and " + Name + " = ? and " + Score + " = " + score + " and " + Chars + " = " + chars + " and " + Wrong + " = " + wrong, new Object[]{String.valueOf(name)});
        db.close();
        return true;
    }
    /**
     * The same test Existsbestworst makes for "All", except that it always closes the database, so
     * the caller gets 1 or 0 with no handle left open.
     */
    public int ExistsScore(int jezik) {
        SQLiteDatabase db = this.getReadableDatabase();
        long count = 0;
        Cursor cursor = db.rawQuery("SELECT count(*) FROM " + TABLE_NAME2 + " where " + Language + " = " + jezik, null);
        if (cursor.moveToFirst()) {
            count = cursor.getLong(0);
        }
        cursor.close();
        db.close();
        if (count == 0) return 0;
        else return 1;
    }

    /**
     * Adds a played_table row for a language and returns whether the insert succeeded. Nothing
     * checks for an existing row, so a second call for the same language creates a duplicate that
     * getKolicinaSve counts twice; test ExistsKolicina and use updateKolicina when a row exists.
     */
    public boolean insertKolicina(int jezik, int kolicina) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        long result;
        contentValues.put(Jezik, jezik);
        contentValues.put(Kolicina, kolicina);
        result = db.insert(TABLE_NAME4, null, contentValues);
        db.close();
        if (result == -1) return false;
        else return true;
    }
    /**
     * Overwrites the amount on every played_table row for that language and returns true
     * unconditionally; a language with no row still has none afterwards, because UPDATE never
     * inserts.
     */
    public boolean updateKolicina(int jezik, int kolicina) {
        SQLiteDatabase db = this.getReadableDatabase();
        db.execSQL("UPDATE " + TABLE_NAME4 + " SET " + Kolicina + " = " + kolicina + " WHERE " + Jezik + " = " + jezik);
        db.close();
        return true;
    }
    /**
     * Returns the stored amount for a language, or 0 when ExistsKolicina finds no row; that check
     * closes its own handle before this method opens one again. If duplicate rows exist, the first
     * one read is returned.
     */
    public int getKolicina(int jezik) {
        if (ExistsKolicina(jezik) == 0) return 0;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery("SELECT " + Kolicina + " FROM " + TABLE_NAME4 + " WHERE " + Jezik + " = " + jezik, null);
        List<Integer> list = new ArrayList<Integer>();
        if (cursor.moveToFirst()) {
            list.add(cursor.getInt(0));
        }
        while (cursor.moveToNext()) {
            list.add(cursor.getInt(0));
        }
        cursor.close();
        db.close();
        return list.get(0);
    }
    /**
     * Totals Kolicina over all languages. The aggregate always returns one row, so get(0) always
     * has an element, though on an empty table SUM yields NULL rather than 0.
     */
    public int getKolicinaSve() {
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery("SELECT SUM (" + Kolicina + ") FROM " + TABLE_NAME4, null);
        List<Integer> list = new ArrayList<Integer>();
        if (cursor.moveToFirst()) {
            list.add(cursor.getInt(0));
        }
        while (cursor.moveToNext()) {
            list.add(cursor.getInt(0));
        }
        cursor.close();
        db.close();
        return list.get(0);
    }
    /**
     * Returns 1 if played_table has at least one row for the language and 0 otherwise; getKolicina
     * relies on it to avoid reading an empty result.
     */
    public int ExistsKolicina(int jezik) {
        SQLiteDatabase db = this.getReadableDatabase();
        long count = 0;
        Cursor cursor = db.rawQuery("SELECT count(*) FROM " + TABLE_NAME4 + " where " + Jezik + " = " + jezik, null);
        if (cursor.moveToFirst()) {
            count = cursor.getLong(0);
        }
        cursor.close();
        db.close();
        if (count == 0) return 0;
        else return 1;
    }

    /**
     * Returns 1 if pomoc_table has the setting numbered broj, otherwise 0.
     */
    public int ExistsPomoc(int broj) {
        SQLiteDatabase db = this.getReadableDatabase();
        long count = 0;
        // broj is bound as its decimal string; because Broj has integer affinity, SQLite converts
        // that bound text to a number before comparing, so "3" matches a row stored as 3.
        Cursor cursor = db.rawQuery("SELECT count(*) FROM " + TABLE_NAME3 + " where " + Broj + " = ?", new String[]{String.valueOf(broj)});
        if (cursor.moveToFirst()) {
            count = cursor.getLong(0);
        }
        cursor.close();
        db.close();
        if (count == 0) return 0;
        else return 1;
    }
    /**
     * Adds a setting row and reports whether the insert succeeded. Like insertKolicina it does not
     * look for an existing Broj, so call ExistsPomoc first; otherwise getPomoc would read
     * whichever duplicate comes back first.
     */
    public boolean insertPomoc(int broj, int vrijednost) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(Broj, broj);
        contentValues.put(Vrijednost, vrijednost);
        long result = db.insert(TABLE_NAME3, null, contentValues);
        db.close();
        return result != -1;
    }
    /**
     * Like getKolicina, returns 0 when the setting has no row.
     */
    public int getPomoc(int broj) {
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery("SELECT " + Vrijednost + " FROM " + TABLE_NAME3 + " WHERE " + Broj + " = ?", new String[]{String.valueOf(broj)});
        int vrijednost = 0;
        // Only the first row is read; any further rows with the same Broj are ignored.
        if (cursor.moveToFirst()) {
            vrijednost = cursor.getInt(0);
        }
        cursor.close();
        db.close();
        return vrijednost;
    }
    /**
     * Writes a new value for an existing setting, binding broj as update's where-argument. The
     * affected-row count that update returns is discarded, so this reports true even when no row
     * had that Broj and nothing changed.
     */
    public boolean updatePomoc(int broj, int vrijednost) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(Vrijednost, vrijednost);
        db.update(TABLE_NAME3, contentValues, Broj + " = ?", new String[]{String.valueOf(broj)});
        db.close();
        return true;
    }
}
