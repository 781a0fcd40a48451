// Builds the Quran text assets from the npm package quran-json 3.1.2: for each verse a line
// "surah:ayah", then a line with its text. Usage: node build/quran-text.js <assets folder>
const { execSync } = require('child_process');
const fs = require('fs');
const path = require('path');

const out = process.argv[2];
const npmDir = path.join(out, '..', 'quran-json');
const dist = path.join(npmDir, 'package', 'dist');
// asset name (as app_quranFileName gives it per locale) -> [package file, field]
const files = {
  'quran_ar.txt': ['quran.json', 'text'],
  'quran_en.txt': ['quran_en.json', 'translation'],
  'quran_tr.txt': ['quran_tr.json', 'translation'],
  'quran_in.txt': ['quran_id.json', 'translation'],
};

if (!fs.existsSync(dist)) {
  fs.mkdirSync(npmDir, { recursive: true });
  execSync('npm pack quran-json@3.1.2 --silent', { cwd: npmDir, stdio: 'ignore' });
  const wanted = Object.values(files).map(([file]) => 'package/dist/' + file).join(' ');
  execSync('tar xzf quran-json-3.1.2.tgz ' + wanted, { cwd: npmDir });
}
fs.mkdirSync(out, { recursive: true });
for (const [asset, [file, field]] of Object.entries(files)) {
  const chapters = JSON.parse(fs.readFileSync(path.join(dist, file), 'utf8'));
  const lines = [];
  for (const chapter of chapters) {
    for (const verse of chapter.verses) {
      lines.push(chapter.id + ':' + verse.id, verse[field]);
    }
  }
  fs.writeFileSync(path.join(out, asset), lines.join('\n') + '\n');
}
