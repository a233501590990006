CREATE TABLE d1_f24tabellone (d1_key_ark VARCHAR(10), d1_record VARCHAR(255));
