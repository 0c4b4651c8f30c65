-- Schema trueguide: the tables and columns that the screens' SQL names. Load it once with
--   psql -h 127.0.0.1 -U postgres -d postgres -f src/main/resources/trueguide.sql
create schema trueguide;

create table trueguide.pinsttypetbl (type integer primary key, description text, state text, univ text, stream text);
-- unittype 0 = sub-unit, 1 = main unit; action 0 = not set (NA), -1 = Don't Delete, 1 = Delete; insthide 1 = hidden
create table trueguide.pinsttbl (instid integer primary key, instname text, expiry date, type integer, unittype integer default 0,
    status integer default 1, action integer default 0, billtype text, condition text, depdate text, insthide integer default 0);
create table trueguide.pclasstbl (classid integer primary key, classname text, type integer, next integer, srno integer);
create table trueguide.psubtbl (subid integer primary key, subname text, classid integer, deptid integer, type integer,
    subtype text, subcat text, subcode text, sorder integer, ord integer, shortname text, isgrade integer);
create table trueguide.tinstdcstbl (instdcsid serial primary key, instid integer, classid integer, subid integer,
    subtype integer, subcat integer, sorder integer);

create table trueguide.tusertbl (usrid integer primary key);
create table trueguide.tstudenttbl (studid integer primary key, usrid integer, instid integer);
create table trueguide.tteachertbl (teacherid integer primary key, usrid integer, instid integer);
create table trueguide.tstudfeestranstbl (instid integer);
create table trueguide.tinstincmliabilitytbl (instid integer);
create table trueguide.tattendencetbl (instid integer);
create table trueguide.tconsoleattendencetbl (instid integer);
create table trueguide.tstudmarkstbl (instid integer);
create table trueguide.tliveconflinktbl (instid integer);
create table trueguide.tliveconfstudattendtbl (instid integer);
create table trueguide.tscholarshiptbl (instid integer);
create table trueguide.troutetbl (instid integer);
create table trueguide.troutestoptbl (instid integer);
create table trueguide.tloantbl (instid integer);
create table trueguide.tbatchtbl (instid integer);
create table trueguide.tclasectbl (instid integer);

-- a central unit's cid is the id of its institute
create table trueguide.tcentertbl (cid integer primary key, cetername text, rmt_cid bigint, rmt_ip text);
create table trueguide.nonacademicunitinstlinktbl (nauilid integer primary key, nauinstid integer, linkedinstid integer);

create table trueguide.tgresourseusertbl (usrid integer primary key, usrname text);
create table trueguide.tgresoursetbl (usrid integer, status integer, stafftype text);
-- custstat -1 = Open, 0 = Confirmed, 1 = Delivered, 2 = Satisfied; -1 in assignee and exptimemnts = not set
create table trueguide.tgcustomizationtbl (custid serial primary key, cid integer, descr text, opendt date, confdt date,
    delvdt date, pickdt date, delveddt date, exptimemnts integer default -1, custstat integer default -1,
    assignee integer default -1, extendeddel integer default 0);
